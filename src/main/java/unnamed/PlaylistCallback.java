/*
 * Receives a playlist's bhajan request. It writes the result into fragment.bhajanArray, the array
 * that PlayClickListener later plays from, and then either fills the screen or only stops the
 * loading shimmer.
 */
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
 * The bhajans of one playlist: on Status "1" they fill the screen; otherwise, and on failure, the
 * shimmer only stops.
 */
public class PlaylistCallback implements Callback<JsonObject> {
    public final PlaylistDescriptionFragment fragment;

    public PlaylistCallback(PlaylistDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // A null context means the fragment is no longer attached, so the response is dropped
        // without touching any view.
        if (fragment.getContext() == null) {
            return;
        }
        if (response.isSuccessful()) {
            try {
                // The Gson body is turned into text and parsed again with org.json, so that
                // optString and optJSONArray can be used.
                JSONObject jsonObject = new JSONObject(response.body().toString());
                Log.d("Test", "getPlayList-Response---" + jsonObject);
                // Status is compared as text, ignoring case; a missing Status reads as "" and
                // falls through to hideShimmer.
                if (jsonObject.optString("Status").equalsIgnoreCase("1")) {
                    // A missing Data array becomes an empty one, so a later bhajanArray.length()
                    // gives 0 instead of failing on null.
                    fragment.bhajanArray = jsonObject.optJSONArray("Data") != null ? jsonObject.optJSONArray("Data") : new JSONArray();
                    PlaylistDescriptionFragment.populateView(fragment);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached for an unsuccessful HTTP code, a Status other than "1", or a JSON parse error.
        PlaylistDescriptionFragment.hideShimmer(fragment);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        MiscUtils.logThrowable(t, MiscUtils.newStringBuilder("PlaylistDescriptionFragment-="), "Test");
        if (fragment.getContext() != null) {
            PlaylistDescriptionFragment.hideShimmer(fragment);
        }
    }
}
