/*
 * Turns the Retrofit reply into one of two calls on AllLyricsFragment, applyLyrics with the Data
 * array or stopLoading, and the early return keeps stopLoading from also running once data has
 * been handed over.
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
 * The answer to AllLyricsFragment's request for every lyric: on Status 1 the "Data" array becomes
 * the list, otherwise the placeholders go away and the list stays empty.
 */
public class AllLyricsLoadCallback implements Callback<JsonObject> {
    public final AllLyricsFragment fragment;

    public AllLyricsLoadCallback(AllLyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().toString());
                Log.d("Test", "getAllLyrics-Response---" + jsonObject.optString("Status"));
                // Status is compared as text, ignoring case; a missing Status gives an empty
                // string and falls through to stopLoading.
                if (jsonObject.optString("Status").equalsIgnoreCase("1")) {
                    AllLyricsFragment.applyLyrics(fragment, jsonObject.optJSONArray("Data"));
                    return;
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, then falls through to stopLoading like any other
                // unsuccessful reply.
                e.printStackTrace();
            }
        }
        AllLyricsFragment.stopLoading(fragment);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A network failure ends the same way as an unsuccessful reply.
        Log.e("FCM Error", t.toString());
        AllLyricsFragment.stopLoading(fragment);
    }
}
