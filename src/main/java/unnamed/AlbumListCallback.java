/*
 * Handles the Retrofit reply to the album-list request for an AllAlbumsFragment. The fragment's
 * loader is hidden first on every path. When the reply has Status "1", its Data array is stored on
 * the fragment, cached as JSON text under "AllAlbum" in the default preferences, and then passed
 * to markDownloadedAlbums. Any other status, an HTTP error or a network failure hides the shimmer
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumListCallback implements Callback<JsonObject> {

    public final AllAlbumsFragment home;

    public AlbumListCallback(AllAlbumsFragment home) {
        this.home = home;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Loading stops for every response, whether successful or not. The shimmer is hidden here
        // only when no album data arrives.
        home.preferenceHelper.hideLoader();

        if (response.isSuccessful()) {

            JSONObject resp;
            try {
                // The Gson JsonObject is turned into JSON text and parsed again with org.json, so
                // the rest of the method works with JSONObject and JSONArray.
                resp = new JSONObject(response.body().toString());
                Log.d("Test", "getAllAlbums----" + resp);
                // optString returns an empty string when Status is absent, so such a reply takes
                // the else branch.
                if (resp.optString("Status").equalsIgnoreCase("1")) {
                    JSONArray array = resp.optJSONArray("Data");
                    home.albums = array;
                    // cache the album list in the default preferences
                    Context context = home.getContext();
                    String albumsJson = array.toString();
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    editor.putString("AllAlbum", albumsJson);
                    // commit writes synchronously, so the cache is saved before
                    // markDownloadedAlbums runs.
                    editor.commit();
                    AllAlbumsFragment.markDownloadedAlbums(home,array);
                } else {
                    home.hideShimmer();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            home.hideShimmer();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.d("Test", "Home-=" + t.getMessage());
        home.preferenceHelper.hideLoader();
        home.hideShimmer();

    }
}
