/*
 * Handles the server's reply to a lyrics download-count report sent from the description screen.
 * Apart from logging, its only effect is to hide the activity's loading indicator.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LyricsDescriptionActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LyricsDescriptionCountCallback implements Callback<JsonObject> {
    public final LyricsDescriptionActivity activity;

    public LyricsDescriptionCountCallback(LyricsDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // The Gson body is turned back into text and parsed again with org.json before
                // Status is read.
                JSONObject responseJson = new JSONObject(response.body().toString());
                Log.d("Test", "CallDownloadLyricsCount-Response---" + responseJson);

                // Status 1, Status 2 and every other value all pass the same activity, so every
                // reply that parses hides the loader.
                LyricsDescriptionActivity.hideLoadingFor(responseJson.optString("Status").equalsIgnoreCase("1") ? activity :
                        responseJson.optString("Status").equalsIgnoreCase("2") ? activity : activity);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A reply with an unsuccessful HTTP code still hides the loader.
            LyricsDescriptionActivity.hideLoadingFor(activity);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        // A network or conversion failure is logged and also hides the loader.
        Log.e("FCM Error", throwable.toString());
        LyricsDescriptionActivity.hideLoadingFor(activity);
    }
}
