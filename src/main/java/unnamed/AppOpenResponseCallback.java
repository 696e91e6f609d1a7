/*
 * Handles the Retrofit reply for the notification count and updates HomeActivity's static badge
 * text. On a successful response with Status "1", it takes Data.Count, saves it through
 * PrefsHelper, then reads it back and shows or hides the badge based on the stored value.
 * Unsuccessful HTTP responses and other statuses leave the badge untouched.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppOpenResponseCallback implements Callback<JsonObject> {
    public final HomeActivity activity;

    public AppOpenResponseCallback(HomeActivity activity) {
                this.activity=activity;
    }
    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // The Gson body is turned into text and reparsed as org.json so optString and
                // optJSONObject can be used; a parse error lands in the catch below.
                JSONObject object = new JSONObject(response.body().toString());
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
                    // The badge uses the value read back from PrefsHelper rather than count
                    // directly.
                    String countText = PrefsHelper.getNotificationCount(activity);
                    Log.d("Test", "HomeActivity=count=" + countText);
                    // Any other text, such as "3", shows the badge; "0" or an empty string hides
                    // it.
                    if (!countText.equalsIgnoreCase("0") &&
                            !countText.isEmpty()) {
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
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A network failure is only logged, and the badge keeps its last state.
        Log.e("FCM Error", t.toString());
    }
}
