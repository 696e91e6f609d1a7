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
 * The user's favourites for FavouritesFragment (FavouritesCallback is the notification screen's
 * handler): Data holds the liked "albums", "bhajans", "lyrics" and "albumLyrics". They replace the
 * four lists, and the selected tab is shown again.
 */
public class FavouritesResponseCallback implements Callback<JsonObject> {
    public final FavouritesFragment fragment;

    public FavouritesResponseCallback(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // A reply after the screen has gone is dropped.
        if (fragment.getContext() == null || !response.isSuccessful()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response.body().toString());
            Log.d("Test", "FavouritesFragment: getAllFav----" + json);
            if (json.optString("Status").equalsIgnoreCase("1")) {
                JSONObject data = json.optJSONObject("Data");
                fragment.albumsArray = list(data, "albums");
                fragment.bhajansArray = list(data, "bhajans");
                fragment.lyricsArray = list(data, "lyrics");
                fragment.lyricsAlbumArray = list(data, "albumLyrics");
                FavouritesFragment.checkAlbumFiles(fragment);
                FavouritesFragment.checkBhajanFiles(fragment);
            }
            fragment.refreshTab();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** A missing list reads as empty. */
    public static JSONArray list(JSONObject data, String key) {
        JSONArray array = data == null ? null : data.optJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        MiscUtils.logThrowable(t, MiscUtils.newStringBuilder("FavouritesFragment:-="), "Test");
        if (fragment.getContext() != null) {
            fragment.refreshTab();
        }
    }
}
