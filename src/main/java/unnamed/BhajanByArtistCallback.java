/*
 * Handles the Retrofit reply for an artist's bhajan list. A successful body is turned back into
 * text and re-parsed as an org.json object, and its Status field picks the path. Status "1" hides
 * the loading state, then hands the Data array to showSongTotals on the owning fragment. Other
 * statuses, HTTP error codes and network failures only hide the loading state.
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

public class BhajanByArtistCallback implements Callback<JsonObject> {

    public final BhajanByArtistFragment owner;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if(response.isSuccessful()) {
            try {
                JSONObject jobj = new JSONObject(response.body().toString());
                Log.d("Test","getBhajanByArtistName-Response---"+jobj);
                // optString turns a numeric Status into text, so a number 1 and a string "1" both
                // match here.
                if (jobj.optString("Status").equalsIgnoreCase("1")) {
                    JSONArray bhajansData = jobj.optJSONArray("Data");
                    Log.d("Test","getBhajanByArtistName-data-"+bhajansData.length());
                    // The loading state is hidden before the totals are shown.
                    BhajanByArtistFragment.hideLoadingState(owner);
                    BhajanByArtistFragment.showSongTotals(owner, bhajansData);
                } else if (jobj.optString("Status").equalsIgnoreCase("2")) {
                    BhajanByArtistFragment.hideLoadingState(owner);
                } else {
                    BhajanByArtistFragment.hideLoadingState(owner);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            BhajanByArtistFragment.hideLoadingState(owner);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
        BhajanByArtistFragment.hideLoadingState(owner);
    }

    public BhajanByArtistCallback(BhajanByArtistFragment owner) {
        this.owner = owner;
    }
}
