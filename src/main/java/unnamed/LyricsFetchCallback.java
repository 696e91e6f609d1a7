/*
 * Retrofit callback for a single-lyrics request made from LyricsSeeMoreFragment. On a successful
 * response with Status "1" and a non-empty Location, it copies the "liked" flag from the first
 * Data entry into the lyrics object it was built with. It then opens LyricsSliderActivity with
 * that object wrapped in a one-element array. An empty Location shows a no-lyrics message instead.
 * Status "2" and unsuccessful responses do nothing, and failures are only logged.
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

public class LyricsFetchCallback implements Callback<JsonObject> {

    public final JSONObject lyricsData;
    public final LyricsSeeMoreFragment fragment;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // Converts the Gson body to org.json by round-tripping through its text.
                JSONObject jsonObject = new JSONObject(response.body().toString());
                Log.d("Test", "getSingleLyricsData-Response---" + jsonObject);
                if (jsonObject.optString("Status").equalsIgnoreCase("1")) {
                    // Only the first Data entry is used.
                    JSONObject dataObj = jsonObject.optJSONArray("Data").optJSONObject(0);
                    if (!this.lyricsData.optString("Location").isEmpty()) {
                        // object1 is the same object as lyricsData, not a copy, so the keys added
                        // below also change the caller's object.
                        JSONObject object1 = this.lyricsData;
                        try {
                            // A missing Lyrics key is filled from Bhajan; for example,
                            // {"Bhajan":"text"} gains "Lyrics":"text". An existing Lyrics value is
                            // kept.
                            if (!this.lyricsData.has("Lyrics")) {
                                object1.put("Lyrics", this.lyricsData.optString("Bhajan"));
                            }
                            Log.d("Test", "object1=before=" + object1.toString());
                            object1.put("liked", dataObj.optString("liked"));
                            JSONArray lyricsArray = new JSONArray();
                            Log.d("Test", "object1=after=" + object1.toString());
                            lyricsArray.put(object1);
                            Intent intent = new Intent(this.fragment.getContext(), LyricsSliderActivity.class);
                            // The activity receives the array as a string under "data".
                            intent.putExtra("data", lyricsArray.toString());
                            this.fragment.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        this.fragment.networkChecker.showMessage("No Lyrics Found For this Bhajan.");
                    }
                } else if (jsonObject.optString("Status").equalsIgnoreCase("2")) {
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }



    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
    }

    public LyricsFetchCallback(LyricsSeeMoreFragment fragment, JSONObject lyricsData) {
        this.fragment = fragment;
        this.lyricsData = lyricsData;
    }


}
