/*
 * Turns the genre bhajans reply into fragment updates: a successful reply with Status "1" hands
 * its Data array to setView. Every other path, including parse errors and network failures, ends
 * in hideShimmer.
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
 * Handles the bhajans-of-a-genre reply: Status "1" shows Data, anything else only stops the
 * placeholder.
 */
public class GenresApiCallback implements Callback<JsonObject> {
    public final GenresDescriptionFragment fragment;

    public GenresApiCallback(GenresDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject resp = new JSONObject(response.body().toString());
                Log.d("Test", "CallGenresApi-Response---" + resp);
                if (resp.optString("Status").equalsIgnoreCase("1")) {
                    GenresDescriptionFragment.setView(fragment, resp.optJSONArray("Data"));
                    // Returning skips the hideShimmer call below on success.
                    return;
                }
            } catch (JSONException e) {
                // A malformed body falls through to hideShimmer, so the placeholder does not stay
                // up.
                e.printStackTrace();
            }
        }
        GenresDescriptionFragment.hideShimmer(fragment);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
        GenresDescriptionFragment.hideShimmer(fragment);
    }
}
