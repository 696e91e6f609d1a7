package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to LyricsFragment's request for the lyrics albums. On Status 1 "Data" fills both
 * lists: the one sorted by album, shown first, and the search list in response order. Otherwise
 * the placeholders go away.
 */
public class LyricsLoadCallback implements Callback<JsonObject> {
    public final LyricsFragment fragment;

    public LyricsLoadCallback(LyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().toString());
                Log.d("Test", "getAlbumLyrics-Response---" + jsonObject.optString("Status"));
                if (jsonObject.optString("Status").equalsIgnoreCase("1")) {
                    LyricsFragment.processLyricsResponse(fragment, jsonObject.optJSONObject("Data"));
                    LyricsFragment.processSearchResponse(fragment, jsonObject.optJSONObject("Data"));
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LyricsFragment.hideLoadingViews(fragment);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
        LyricsFragment.hideLoadingViews(fragment);
    }
}
