/*
 * Parses the reply body as JSON. When Status is "1" and a Data array is present, it stores the
 * array and reloads the home screen, but only if the main home data is already cached.
 * Unsuccessful replies, replies that arrive after the fragment has detached, and failures change
 * nothing.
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
 * The random songs that the home screen's artists row picks from: Status "1" caches Data under
 * "HomeScreen25". When the home screen is already cached, it is shown again with them.
 */
public class RandomSongsCallback implements Callback<JsonObject> {
    public final HomeFragment fragment;

    public RandomSongsCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // getContext is null once the fragment has detached, so late replies are dropped.
        if (response.isSuccessful() && fragment.getContext() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().toString());
                Log.d("Test", "getRandomSongs-Status-" + jsonObject.optString("Status"));
                JSONArray data = jsonObject.optJSONArray("Data");
                // Status is compared ignoring case. A reply without a Data array leaves the
                // earlier cache in place.
                if (jsonObject.optString("Status").equalsIgnoreCase("1") && data != null) {
                    PrefsHelper.putString(fragment.getContext(), "HomeScreen25", data.toString());
                    if (!PrefsHelper.getString(fragment.getContext(), "HomeScreen").isEmpty()) {
                        HomeFragment.loadHome(fragment);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the cache keeps its previous value.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Failures are only logged; nothing here retries the call.
        Log.d("Test", "getRandomSongs=" + t.toString());
    }
}
