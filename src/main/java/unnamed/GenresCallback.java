/*
 * Handles the reply listing all genres: the loader is hidden first on both outcomes, then a
 * successful reply with Status "1" gives its Data array to setupGenreList. Other statuses, HTTP
 * errors and parse errors change nothing else.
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
 * Handles the genres reply of GenresFragment: Status "1" fills the grid from Data.
 */
public class GenresCallback implements Callback<JsonObject> {
    public final GenresFragment fragment;

    public GenresCallback(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Done before parsing, so a failure below cannot leave the loader showing.
        fragment.preferenceHelper.hideLoader();
        if (response.isSuccessful()) {
            try {
                JSONObject resp = new JSONObject(response.body().toString());
                Log.d("Test", "getGenres----" + resp);
                // A missing Status fails this check too.
                if (resp.optString("Status").equalsIgnoreCase("1")) {
                    GenresFragment.setupGenreList(fragment, resp.optJSONArray("Data"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.d("Test", "Genres-=" + t.getMessage());
        fragment.preferenceHelper.hideLoader();
    }
}
