package unnamed;

import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOpenResponseCallback implements pn2<JsonObject> {
    public final HomeActivity activity;

    public AppOpenResponseCallback(HomeActivity activity) {
                this.activity=activity;
    }
    @Override
    public void a(nn2<JsonObject> call, oo2<JsonObject> response) {
        if (response.a()) {
            try {
                JSONObject object = new JSONObject(response.b.toString());
                Log.d("Test", "getNotificationCount-Response---" + object);
                if (object.optString("Status").equalsIgnoreCase("1")) {
                    JSONObject data = object.optJSONObject("Data");
                    String count = data.optString("Count");
                    // right after sign-up the badge always shows one notification
                    if (activity.from.equals("signup")) {
                        count = "1";
                    }
                    Log.d("Test", "Count=" + count);
                    PrefsHelper.setNotificationCount(activity, count);
                    // The badge shows the value read back from preferences, not the parsed one.
                    String countText = PrefsHelper.getNotificationCount(activity);
                    Log.d("Test", "HomeActivity=count=" + countText);
                    // A "0" or empty count hides the badge. A missing Count yields "" from
                    // optString, so it is hidden too.
                    if (!countText.equalsIgnoreCase("0") &&
                            !countText.isEmpty()) {
                        // Updates the static view on HomeActivity, not a view reached through this
                        // activity instance.
                        HomeActivity.notificationCountText.setText(countText);
                        HomeActivity.notificationCountText.setVisibility(View.VISIBLE);
                    } else {
                        HomeActivity.notificationCountText.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void b(nn2<JsonObject> call, Throwable t) {
        // Failures are only logged, and the badge keeps its previous state.
        Log.e("FCM Error", t.toString());
    }
}
