/*
 * Retrofit callback that applies a lyrics-for-album reply to a LyricsDescriptionActivity. On
 * status "1" it sets the activity's first dismiss flag and the like-button icon from the "liked"
 * field. It also stores the "lyrics" array on the activity and passes it to showLyricsList. A
 * JSONException while parsing is only printed, so on that path the loading indicator is not hidden
 * here.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LyricsDescriptionActivity;
import com.renlenia.ssd.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LyricsCallback implements Callback<JsonObject> {
    public final LyricsDescriptionActivity activity;

    public LyricsCallback(LyricsDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Unsuccessful HTTP responses hide the loading indicator, as failures do.
        if (response.isSuccessful()) {
            try {
                // The Gson JsonObject body is serialised to text and parsed again with org.json,
                // so the opt accessors below give defaults rather than throwing for missing
                // fields.
                JSONObject jsonResponse = new JSONObject(response.body().toString());
                Log.d("Test", "getLyricsFromAlbum-Response---" + jsonResponse);
                // Status "1" is success. Every other status, including "2", only hides the
                // loading indicator.
                if (jsonResponse.optString("Status").equalsIgnoreCase("1")) {

                    JSONObject dataObj = jsonResponse.optJSONObject("Data");
                    String liked = dataObj.optString("liked");
                    // Only a "liked" value of "1", in any letter case, counts as liked. A missing
                    // field reads as an empty string and shows the plain icon.
                    if (liked.equalsIgnoreCase("1")) {
                        this.activity.dismissFlags[0] = true;
                        this.activity.likeButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_favorite_svg_red));
                    } else {
                        this.activity.dismissFlags[0] = false;
                        this.activity.likeButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_favorite_svg));
                    }

                    JSONArray lyricsArray = dataObj.optJSONArray("lyrics");
                    // optJSONArray gives null when "lyrics" is absent, and that null is both
                    // stored on the activity and passed to showLyricsList.
                    this.activity.lyricsArray = lyricsArray;
                    Log.d("Test", "getLyricsFromAlbum-Data---"+dataObj.length());
                    this.activity.showLyricsList(lyricsArray);

                } else {
                    if (jsonResponse.optString("Status").equalsIgnoreCase("2")) {
                        LyricsDescriptionActivity.hideLoadingFor(this.activity);
                    } else {
                        LyricsDescriptionActivity.hideLoadingFor(this.activity);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LyricsDescriptionActivity.hideLoadingFor(this.activity);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // The throwable is logged before the loading indicator is hidden, so network errors leave
        // a trace while the screen stops waiting.
        Log.e("FCM Error", t.toString());
        LyricsDescriptionActivity.hideLoadingFor(this.activity);
    }
}
