/*
 * Handles the server reply to a like or unlike request for one lyrics slider item. The body is
 * turned into text and parsed again as an org.json object. The outcome is then written to three
 * places: the one-slot likedFlags array, the adapter's images entry at position, and the heart
 * icon. Unsuccessful HTTP replies and network failures change nothing; failures are only logged.
 */
package unnamed;

import android.util.Log;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LyricsSliderActivity;
import com.renlenia.ssd.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Applies a like or unlike reply to one slider item. The liked state, the cached flag and heart
 * icon change only when Status is 1; other statuses leave them untouched.
 */
public class LikeResponseCallback implements Callback<JsonObject> {
    /**
     * The requested state; it becomes the new state only on Status 1.
     */
    public final boolean liked;
    public final LyricsSliderActivity.LyricsAdapter holder;
    public final int position;
    public final ImageView icon;
    /**
     * One-element array shared with the caller, so the new liked state is visible outside this
     * callback.
     */
    public final boolean[] likedFlags;

    public LikeResponseCallback(LyricsSliderActivity.LyricsAdapter holder, boolean liked, int position, ImageView icon, boolean[] likedFlags) {
        this.holder = holder;
        this.liked = liked;
        this.position = position;
        this.icon = icon;
        this.likedFlags = likedFlags;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

        if (response.isSuccessful()) {
            try {
                String rawResponse = response.body().toString();
                JSONObject jsonResponse = new JSONObject(rawResponse);
                Log.d("Test", "CallLikeUnlikeAPI-Response---" + jsonResponse);
                // optString gives an empty string when Status is missing, which matches neither
                // branch.
                if (jsonResponse.optString("Status").equalsIgnoreCase("1")) {
                    likedFlags[0] = liked;
                    final JSONObject dataObj = jsonResponse.optJSONObject("Data");
                    // The confirmation text comes from Data.Message and is shown through the
                    // adapter's prefs helper.
                    holder.prefs.showMessage(dataObj.optString("Message"));
                    if (liked){
                        // Stored as the string "1" or "0", so later reads of this image item see
                        // the new state.
                        holder.images.optJSONObject(position).put("liked","1");
                        icon.setImageDrawable(holder.context.getDrawable(R.drawable.ic_favorite_svg_red));
                    }
                    else {
                        holder.images.optJSONObject(position).put("liked","0");
                        icon.setImageDrawable(holder.context.getDrawable(R.drawable.ic_favorite_svg));
                    }
                } else if (jsonResponse.optString("Status").equalsIgnoreCase("2")) {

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
