/*
 * Handles the reply to the download-lyrics-count request. It logs the parsed body and hides the
 * activity's loader on every status and on network failure. The reply triggers no other change.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LyricsSliderForDownloadActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LyricsCountCallback implements Callback<JsonObject> {
    public final LyricsSliderForDownloadActivity activity;

    public LyricsCountCallback(LyricsSliderForDownloadActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // The Gson body is turned into text and parsed again as an org.json object, so
                // optString can read Status.
                JSONObject jsonObject = new JSONObject(response.body().toString());
                Log.d("Test", "CallDownloadLyricsCount-Response---" + jsonObject);
                // Status "1", "2" and any other value all end in hideLoader; the codes are kept
                // apart but not yet acted on differently.
                if (jsonObject.optString("Status").equalsIgnoreCase("1")) {
                    activity.prefs.hideLoader();
                } else if (jsonObject.optString("Status").equalsIgnoreCase("2")) {

                    activity.prefs.hideLoader();
                } else {
                    activity.prefs.hideLoader();

                }


            } catch (JSONException e) {
                // A parse failure is only printed, and this branch does not call hideLoader.
                e.printStackTrace();
            }
        } else {
            // A reply outside the 2xx range also just hides the loader.
            activity.prefs.hideLoader();


        }
    }


    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());

        // Network or conversion failures are logged under the error tag and end the loading state
        // the same way.
        activity.prefs.hideLoader();

    }
}
