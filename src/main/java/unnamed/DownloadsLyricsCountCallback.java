/*
 * Ends the downloads screen's lyrics download count request by hiding its shimmer. The body's
 * Status is logged, but every value of it leads to the same fragment, so no answer changes the
 * screen beyond that.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadsLyricsCountCallback implements Callback<JsonObject> {

    public final DownloadFragment fragment;

    public DownloadsLyricsCountCallback(DownloadFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // A non-2xx answer goes to the else branch and hides the shimmer without parsing.
        if (response.isSuccessful()) {

            DownloadFragment frag;

            try {
                JSONObject jsonObjectRoot = new JSONObject(response.body().toString());

                Log.d("DownloadFragment", "FavouritesFragment:CallDownloadLyricsCount-Response---" + jsonObjectRoot);



                if (jsonObjectRoot.optString("Status").equalsIgnoreCase("1")) {
                    frag = fragment;
                }
                else if(jsonObjectRoot.optString("Status").equalsIgnoreCase("2")){
                    frag = fragment;

                } else {
                    frag = fragment;
                }

                // Only reached when parsing succeeds; a JSONException skips it, leaving the
                // shimmer shown.
                DownloadFragment.hideShimmerFor(frag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else
            DownloadFragment.hideShimmerFor(fragment);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());

        // A failed call hides the loader as well as the shimmer.
        fragment.prefs.hideLoader();

        fragment.hideShimmer();
    }

}
