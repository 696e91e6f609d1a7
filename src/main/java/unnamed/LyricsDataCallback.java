/*
 * Handles the reply to a single-lyric request, using the NotificationAdapter for its context and
 * its messages. On a successful response with Status "1", a lyric whose Location is not empty gets
 * the first Data entry's liked value and opens LyricsSliderActivity. A lyric without a Location
 * gets a no-lyrics message instead. Other statuses, unsuccessful responses and failures change
 * nothing on screen.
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

public class LyricsDataCallback implements Callback<JsonObject> {
    public final NotificationAdapter adapter;
    public final JSONObject lyric;

    public LyricsDataCallback(NotificationAdapter adapter, JSONObject lyric) {
        this.adapter = adapter;
        this.lyric = lyric;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

        if (response.isSuccessful()) {

            try {
                // The Gson body is parsed again with org.json. A parse error falls to the outer
                // catch and is only printed.
                JSONObject json_object = new JSONObject(response.body().toString());
                Log.d("Test", "getSingleLyricsData-Response---" + json_object);

                String Status = json_object.optString("Status");

                if (Status.equalsIgnoreCase("1")) {

                    JSONArray JsonArryData = json_object.optJSONArray("Data");
                    // Only the first Data entry is read, and only for its liked value.
                    JSONObject json_object1 = JsonArryData.optJSONObject(0);

                    // A missing Location key also takes the else branch, because optString then
                    // returns an empty string.
                    if (!lyric.optString("Location").isEmpty()) {

                        // object1 is the same object as lyric, not a copy, so the puts below
                        // change the lyric passed to the constructor.
                        JSONObject object1 = lyric;
                        try {

                            if (!lyric.has("Lyrics")) {
                                // Copies Bhajan, or an empty string if that key is absent, under
                                // the Lyrics key.
                                object1.put("Lyrics", lyric.optString("Bhajan"));
                            }
                            Log.d("Test", "object1=before=" + object1.toString());
                            object1.put("liked", json_object1.optString("liked"));

                            // The activity receives the lyric as a one-element JSON array string
                            // under the "data" extra.
                            JSONArray array = new JSONArray();
                            Log.d("Test", "object1=after=" + object1.toString());
                            array.put(object1);

                            Intent intent = new Intent(adapter.context, LyricsSliderActivity.class);
                            intent.putExtra("data", array.toString());
                            adapter.context.startActivity(intent);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        adapter.helper.showMessage("No Lyrics Found For this Bhajan.");
                    }

                } else if (Status.equalsIgnoreCase("2")) {


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());

    }
}
