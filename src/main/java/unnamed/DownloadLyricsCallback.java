/*
 * Retrofit callback that logs a JsonObject reply and hides the loader of the owning
 * LyricsSeeMoreFragment once the call ends.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadLyricsCallback implements Callback<JsonObject> {
    public final LyricsSeeMoreFragment lyricsHolder;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // The Gson body is parsed again as an org.json JSONObject from its string form.
                JSONObject json = new JSONObject(response.body().toString());
                Log.d("Test", "CallDownloadLyricsCount-Response---" + json);
                // Status 1, status 2 and every other value all just hide the loader; a missing
                // Status falls to the last branch.
                if (json.optString("Status").equalsIgnoreCase("1")) {
                    this.lyricsHolder.networkChecker.hideLoader();
                } else if (json.optString("Status").equalsIgnoreCase("2")) {
                    this.lyricsHolder.networkChecker.hideLoader();
                } else {
                    this.lyricsHolder.networkChecker.hideLoader();
                }
            } catch (JSONException e) {
                // A parse error only prints the stack trace; hideLoader is not called on this
                // path.
                e.printStackTrace();
            }
        } else {
            // A non-2xx reply hides the loader without reading the body.
            this.lyricsHolder.networkChecker.hideLoader();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        // Network or conversion failures are logged under the tag "FCM Error" before the loader is
        // hidden.
        Log.e("FCM Error", throwable.toString());
        this.lyricsHolder.networkChecker.hideLoader();
    }

    public DownloadLyricsCallback(LyricsSeeMoreFragment lyricsSeeMoreFragment) {
        this.lyricsHolder = lyricsSeeMoreFragment;
    }
}
