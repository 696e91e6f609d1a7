/*
 * Handles the server's answer to the search screen's lyrics download count request. A successful
 * body is reparsed into org.json and logged, and nothing else is read from it.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the search screen's lyrics download count: whatever the outcome, the loader is
 * hidden.
 */
public class DownloadCountCallback implements Callback<JsonObject> {
    public final SearchFragment fragment;

    public DownloadCountCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Non-2xx answers skip the parse but still reach hideLoader below.
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().toString());
                Log.d("Test", "CallDownloadLyricsCount-Response---" + jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This runs after the catch as well, so a body that fails to parse still hides the loader.
        fragment.preferenceHelper.hideLoader();
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
        fragment.preferenceHelper.hideLoader();
    }
}
