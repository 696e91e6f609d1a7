package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.FeedbackActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackResponseCallback implements pn2<JsonObject> {

    public final FeedbackActivity activity ;

    public FeedbackResponseCallback(FeedbackActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(nn2<JsonObject> call, oo2<JsonObject> response) {
        if (response.a()) {
            try {
                // The body is parsed through its string form. A JSONException is only printed, so
                // the user sees nothing.
                JSONObject object = new JSONObject(response.b.toString());
                Log.d("Test", "getFeedback-Response---" + object);
                // Only Status "1" saves the message and closes the screen; other statuses keep it
                // open.
                if (object.optString("Status").equalsIgnoreCase("1")) {
                    JSONObject data = object.optJSONObject("Data");
                    Log.d("Test", "getFeedback:object:" + data.toString());
                    activity.session.saveMessage(data.optString("Message"));
                    activity.finish();
                } else if (object.optString("Status").equalsIgnoreCase("2")) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void b(nn2<JsonObject> call, Throwable t) {
        // Network failures are only logged, and the activity stays open.
        Log.e("FCM Error", t.toString());
    }
}
