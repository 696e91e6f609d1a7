package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lyrics albums fetched by the downloads screen. Status "1" stores them under
 * "AllAlbumLyrics", which the lyrics-albums tab lists the downloaded rows against; the screen
 * then reloads its tab, which also hides the shimmer.
 */
public class LyricsAlbumsCallback implements Callback<JsonObject> {
    public final DownloadFragment fragment;

    public LyricsAlbumsCallback(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful() && fragment.getContext() != null) {
            try {
                JSONObject root = new JSONObject(response.body().toString());
                JSONArray albums = root.optJSONArray("Data");
                if (root.optString("Status").equals("1") && albums != null) {
                    MiscUtils.putStringPreference(fragment.getContext(), "AllAlbumLyrics", albums.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        onFailure(call, null);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.d("DownloadFragment", "LyricsAlbumsCallback-done " + t);
        if (fragment.isAdded()) {
            fragment.refreshList();
        }
    }
}
