/*
 * Handles the result of the playlist request for PlaylistActivity. A successful body is converted
 * to text and parsed as JSON. When "Status" is "1" and "Data" holds a non-empty array, the
 * activity's playlists are replaced and its adapter is set up again. The loader is dismissed on
 * network failure, on unsuccessful responses and after each parsed response.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.PlaylistActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaylistResponseCallback implements Callback<JsonObject> {
    public final PlaylistActivity activity;

    public PlaylistResponseCallback(PlaylistActivity playlistActivity) {
        this.activity = playlistActivity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Unsuccessful responses are not parsed, but the loader is still dismissed.
        if (response.isSuccessful()) {
            try {
                // The Gson body is turned into text and parsed again with org.json.
                JSONObject jSONObject = new JSONObject(response.body().toString());
                Log.d("Test", "getMyPlayList----" + jSONObject);
                PreferenceHelper loader;
                // optString turns a numeric status into text, so both 1 and "1" in the JSON match
                // here.
                if (jSONObject.optString("Status").equalsIgnoreCase("1")) {
                    JSONArray optJSONArray = jSONObject.optJSONArray("Data");
                    // A missing or empty Data array leaves the current playlists and adapter
                    // unchanged.
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        this.activity.playlists = optJSONArray;
                        this.activity.setupPlaylistAdapter();
                    }
                    loader = this.activity.networkUtil;
                } else {
                    loader = this.activity.networkUtil;
                }
                loader.hideLoader();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.activity.networkUtil.hideLoader();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable th) {
        // Network failures are logged under the "Test" tag with this prefix, and the playlists
        // stay as they were.
        StringBuilder newStringBuilder = MiscUtils.newStringBuilder("Home-=");
        MiscUtils.logThrowable(th, newStringBuilder, "Test");
        this.activity.networkUtil.hideLoader();
    }
}
