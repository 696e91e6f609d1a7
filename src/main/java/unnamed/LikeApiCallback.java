/*
 * Handles a Retrofit response carrying album data and updates the AlbumDescriptionFragment held in
 * host. A successful HTTP body is reparsed as an org.json object and branched on its "Status"
 * string. Status "1" stores the "Data" object in host.albumJson, then runs the downloaded check,
 * populate, like-flag and like-icon steps in that order. Status "2" hides the play button, loader
 * and shimmer. Any other status and an unsuccessful HTTP code hide loading, the play button and
 * the loader. onFailure hides the play button, shimmer and loader.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikeApiCallback implements Callback<JsonObject> {
    public final AlbumDescriptionFragment host;

    public LikeApiCallback(AlbumDescriptionFragment parent) {
        host = parent;

    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {

            try {
                // The Gson body's JSON text is reparsed so org.json opt accessors can be used. A
                // parse error only prints the stack trace and leaves the UI unchanged.
                JSONObject responseJson = new JSONObject(response.body().toString());
                Log.d("Test", "CallApi-Response---" + responseJson);

                if (responseJson.optString("Status").equalsIgnoreCase("1")) {
                    host.albumJson = responseJson.optJSONObject("Data");

                    // The static helpers take host and run after albumJson has been replaced.
                    AlbumDescriptionFragment.checkAlbumIsDownloaded(host);
                    AlbumDescriptionFragment.populateAlbum(host);

                    String likeValue = host.albumJson.optString("liked");
                    // liked is true only for the exact string "1"; a missing key gives "" and so
                    // false.
                    host.liked = likeValue.equals("1");
                    Log.d("Test", "isLike-" + likeValue);

                    AlbumDescriptionFragment.updateLikeIcon(host);

                } else if (responseJson.optString("Status").equalsIgnoreCase("2")) {
                    host.playButton.setVisibility(View.INVISIBLE);
                    host.loadingHelper.hideLoader();
                    host.hideShimmer();

                } else {
                    AlbumDescriptionFragment.hideLoading(host);
                    host.playButton.setVisibility(View.INVISIBLE);
                    host.loadingHelper.hideLoader();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AlbumDescriptionFragment.hideLoading(host);
            host.playButton.setVisibility(View.INVISIBLE);
            host.loadingHelper.hideLoader();
        }
    }

    /**
     * Called when the call yields no response. Like status "2" it hides the shimmer, and unlike
     * the other failure paths it does not call hideLoading.
     */
    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {

        Log.e("FCM Error", t.toString());
        host.playButton.setVisibility(View.INVISIBLE);
        host.hideShimmer();
        host.loadingHelper.hideLoader();
    }
}
