/*
 * Handles the reply to a download-count request from the lyrics description screen. On an HTTP
 * success with Status "1", the FileLocation in Data is passed to callFinalDownload. Loading is
 * hidden after any parsed reply, after an unsuccessful response and after a failure; if the body
 * fails to parse, only the stack trace is printed and loading stays shown.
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

public class LyricsDownloadCountCallback implements Callback<JsonObject> {

    public final LyricsDescriptionActivity activity;

    public LyricsDownloadCountCallback(LyricsDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonResponse = new JSONObject(response.body().toString());
                Log.d("Test", "CallDownloadLyricsCount-Response---" + jsonResponse);
                // Only Status "1" starts the download, and it runs before the loading indicator is
                // hidden on the next line.
                if (jsonResponse.optString("Status").equalsIgnoreCase("1")) LyricsDescriptionActivity.callFinalDownload(activity, jsonResponse.optJSONObject("Data").optString("FileLocation"));
                // Every branch of the conditional gives the same activity, so loading is hidden
                // whatever the Status.
                LyricsDescriptionActivity.hideLoadingFor(jsonResponse.optString("Status").equalsIgnoreCase("1") ? activity : jsonResponse.optString("Status").equalsIgnoreCase("2") ? activity : activity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else LyricsDescriptionActivity.hideLoadingFor(activity);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
        LyricsDescriptionActivity.hideLoadingFor(activity);
    }
}
