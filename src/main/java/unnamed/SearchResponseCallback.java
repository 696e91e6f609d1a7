/*
 * Retrofit callback for a search request on a fragment, which first logs the HTTP code. On a
 * successful response with Status "1" it hides the loader and shimmer, reloads home data, saves
 * the Data object to preferences under "Search", keeps it in searchResult and shows the filtered
 * results. Other statuses, HTTP errors and failures each hide the loader, and HTTP errors also
 * stop the shimmer.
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

public class SearchResponseCallback implements Callback<JsonObject> {
    public final SearchFragment fragment;

    public SearchResponseCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        StringBuilder message;
        message = MiscUtils.newStringBuilder("performSearch-responseCode-");
        message.append(response.code());
        Log.d("Test", message.toString());
        if (response.isSuccessful()) {
            try {
                JSONObject json = new JSONObject(response.body().toString());
                Log.d("Test", "performSearch----" + json);
                // A Status other than "1" only hides the loader; the shimmer views are left as
                // they are.
                if (json.optString("Status").equalsIgnoreCase("1")) {
                    JSONObject data = json.optJSONObject("Data");
                    fragment.preferenceHelper.hideLoader();
                    fragment.loadHomeData();
                    fragment.layoutShimmer.setVisibility(View.GONE);
                    fragment.shimmerLayout2.stopShimmer();
                    fragment.shimmerLayout3.stopShimmer();
                    fragment.shimmerLayout4.stopShimmer();
                    // Data is stored as its JSON string, so any reader of the "Search" key must
                    // parse it back.
                    PrefsHelper.putString(fragment.getContext(), "Search", data.toString());
                    fragment.searchResult = data;
                    // searchResult is set before showFilteredResults is called with the same
                    // object.
                    fragment.showFilteredResults(data);

                } else {
                    fragment.preferenceHelper.hideLoader();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fragment.preferenceHelper.hideLoader();
            // The shimmer that performSearch started is this screen's progress indicator.
            fragment.layoutShimmer.setVisibility(View.GONE);
            fragment.shimmerLayout2.stopShimmer();
            fragment.shimmerLayout3.stopShimmer();
            fragment.shimmerLayout4.stopShimmer();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        MiscUtils.logThrowable(t, MiscUtils.newStringBuilder("Home-="), "Test");
        // On a network failure only the loader is hidden; the shimmer and result views are
        // unchanged.
        fragment.preferenceHelper.hideLoader();
    }
}
