/*
 * Retrofit callback whose results go to a SearchFragment. A successful response with Status "1"
 * hides the loader, the see-more links and the artist section, then stores the "trending" object
 * as the fragment's search result and shows it. Any other status or a network failure hides the
 * loader. An HTTP error also hides and stops the shimmer.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeApiCallback implements Callback<JsonObject> {

    public final SearchFragment fragment;

    public HomeApiCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JSONObject body = null;
        // When this check fails, the network helper and the loading shimmer are hidden and
        // nothing else is shown.
        if (response.isSuccessful()) {
            try {
                // The Gson JsonObject is turned into text and parsed again as an org.json
                // JSONObject, so the opt* lookups below can work on it.
                body = new JSONObject(response.body().toString());

                Log.d("Test", "CallHomeAPI----" + body);
                // Only "1" passes here. A missing Status gives "" from optString and falls to the
                // else branch.
                if (body.optString("Status").equalsIgnoreCase("1")) {

                    JSONObject jsonObject = body.optJSONObject("Data");
                    JSONArray popularArray = new JSONArray();
                    jsonObject.optJSONArray("popular");
                    JSONObject temp = new JSONObject();
                    JSONObject popOjb = jsonObject.optJSONObject("trending");

                    fragment.preferenceHelper.hideLoader();

                    fragment.tvTRSeeMoreAlbum.setVisibility(View.GONE);
                    fragment.tvTRSeeMoreBhajan.setVisibility(View.GONE);
                    fragment.tvTRSeeMoreLyrics.setVisibility(View.GONE);
                    fragment.tvTRSeeMoresArtist.setVisibility(View.GONE);

                    fragment.rvTRArtist.setVisibility(View.GONE);
                    fragment.frameArtist.setVisibility(View.GONE);

                    // searchResult is set before showSearchResults is called, so the fragment
                    // holds the same trending data it is showing.
                    fragment.searchResult = popOjb;
                    SearchFragment.showSearchResults(fragment, popOjb);
                } else {
                    fragment.preferenceHelper.hideLoader();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fragment.preferenceHelper.hideLoader();
            // The shimmer that onCreateView started is this screen's progress indicator.
            fragment.layoutShimmer.setVisibility(View.GONE);
            fragment.shimmerLayout2.stopShimmer();
            fragment.shimmerLayout3.stopShimmer();
            fragment.shimmerLayout4.stopShimmer();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        // Logs the throwable under a "Home-=" prefix, then hides the loader so the screen does not
        // stay busy.
        MiscUtils.logThrowable(throwable, MiscUtils.newStringBuilder("Home-="), "Test");

        fragment.preferenceHelper.hideLoader();
    }

}
