/*
 * Resolves an album like request whose new state is already in the fragment's liked flag: a Status
 * "1" reply redraws the heart through updateLikeIcon, and every other outcome undoes the flag.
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
 * The album like/unlike reply of AlbumDescriptionFragment. On Status "1" the heart shows the
 * fragment's liked flag; otherwise the flag goes back to what the icon shows.
 */
public class LikeStatusCallback implements Callback<JsonObject> {
    public final AlbumDescriptionFragment fragment;

    public LikeStatusCallback(AlbumDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject resp = new JSONObject(response.body().toString());
                Log.d("Test", "CallLikeUnlikeAPI-Response---" + resp);
                if (resp.optString("Status").equalsIgnoreCase("1")) {
                    // The return skips the undo below, so only this path keeps the new flag.
                    AlbumDescriptionFragment.updateLikeIcon(fragment);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on a non-2xx reply, a status other than "1" or bad JSON; flipping again restores
        // the value from before the tap.
        fragment.liked = !fragment.liked;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
        // A network failure is undone the same way.
        fragment.liked = !fragment.liked;
    }
}
