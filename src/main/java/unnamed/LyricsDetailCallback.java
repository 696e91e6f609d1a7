/*
 * Parses the server reply, takes the first Data entry only for its liked value, and starts the
 * slider with a one-element array holding the search result that was tapped.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LyricsSliderActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the single-lyrics request of a search result: on Status "1" the tapped lyric, with the
 * server's liked value, opens in LyricsSliderActivity; a lyric without Location shows a message.
 */
public class LyricsDetailCallback implements Callback<JsonObject> {
    public final SearchFragment fragment;
    public final JSONObject lyricsData;

    public LyricsDetailCallback(SearchFragment fragment, JSONObject lyricsData) {
        this.fragment = fragment;
        this.lyricsData = lyricsData;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // An unsuccessful HTTP reply, a Status other than 1, or a parse error ends here with
        // nothing shown to the user.
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().toString());
                Log.d("Test", "getSingleLyricsData-Response---" + jsonObject);
                if (jsonObject.optString("Status").equalsIgnoreCase("1")) {
                    // On Status 1, Data must be a non-empty array of objects; otherwise dataObj or
                    // the array is null and a NullPointerException follows.
                    JSONObject dataObj = jsonObject.optJSONArray("Data").optJSONObject(0);
                    if (!lyricsData.optString("Location").isEmpty()) {
                        // Bhajan fills Lyrics only when the key is absent.
                        if (!lyricsData.has("Lyrics")) {
                            lyricsData.put("Lyrics", lyricsData.optString("Bhajan"));
                        }
                        // The passed-in search result is changed in place, so the caller's object
                        // also carries Lyrics and liked afterwards.
                        lyricsData.put("liked", dataObj.optString("liked"));
                        JSONArray lyricsArray = new JSONArray();
                        lyricsArray.put(lyricsData);
                        // The slider reads the list as a JSON string extra under "data"; with one
                        // element it opens just this lyric.
                        Intent intent = new Intent(fragment.getContext(), LyricsSliderActivity.class);
                        intent.putExtra("data", lyricsArray.toString());
                        fragment.startActivity(intent);
                    } else {
                        fragment.preferenceHelper.showMessage("No Lyrics Found For this Bhajan.");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A network failure is only logged, with no message to the user.
        Log.e("FCM Error", t.toString());
    }
}
