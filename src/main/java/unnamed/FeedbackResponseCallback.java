/*
 * Handles the Retrofit reply to a feedback submission. When the HTTP call succeeds and Status is
 * "1", it shows Data.Message through the activity's session and closes FeedbackActivity; any other
 * status or an unsuccessful response leaves the screen open.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.FeedbackActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackResponseCallback implements Callback<JsonObject> {

    public final FeedbackActivity activity ;

    public FeedbackResponseCallback(FeedbackActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // Reparses the Gson body as org.json; a JSONException goes to the catch and the
                // activity stays open.
                JSONObject object = new JSONObject(response.body().toString());
                Log.d("Test", "getFeedback-Response---" + object);
                if (object.optString("Status").equalsIgnoreCase("1")) {
                    JSONObject data = object.optJSONObject("Data");
                    Log.d("Test", "getFeedback:object:" + data.toString());
                    activity.session.showMessage(data.optString("Message"));
                    activity.finish();
                } else if (object.optString("Status").equalsIgnoreCase("2")) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // On a network failure the error is only logged and the activity stays open.
        Log.e("FCM Error", t.toString());
    }
}
