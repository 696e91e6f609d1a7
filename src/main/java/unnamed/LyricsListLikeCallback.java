/*
 * Receives the server's answer to one like or unlike request from LyricsListAdapter. On
 * confirmation it brings the shared flag, the adapter's cached row and the heart icon in line with
 * the value that was requested.
 */
package unnamed;

import android.util.Log;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renlenia.ssd.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Applies a like or unlike reply to one list item. The like state, the cached flag and icon change
 * only when Status is 1.
 */
public class LyricsListLikeCallback implements Callback<JsonObject> {
    /**
     * This is the value the click asked for, not one read from the reply.
     */
    public final boolean liked;
    public final LyricsListAdapter owner;
    public final int position;
    public final ImageView icon;
    /**
     * A one-element array shared with the click listener. Writing element 0 here changes the value
     * the next click flips from.
     */
    public final boolean[] likedState;

    public LyricsListLikeCallback(LyricsListAdapter owner, boolean liked, int position, ImageView icon, boolean[] likedState) {
        this.owner = owner;
        this.liked = liked;
        this.position = position;
        this.icon = icon;
        this.likedState = likedState;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

        if (response.isSuccessful()) {
            try {
                String rawResponse = response.body().toString();
                JSONObject jsonResponse = new JSONObject(rawResponse);
                Log.d("Test", "CallLikeUnlikeAPI-Response---" + jsonResponse);
                // Status is compared ignoring case. Status 2 and any other value leave the flag,
                // the data and the icon unchanged.
                if (jsonResponse.optString("Status").equalsIgnoreCase("1")) {
                    likedState[0] = liked;
                    final JSONObject dataObj = jsonResponse.optJSONObject("Data");
                    // The reply's Data.Message is shown to the user as it comes from the server.
                    owner.prefs.showMessage(dataObj.optString("Message"));
                    if (liked) {
                        // The position indexes owner.allLyrics, so the cached "liked" string ("1"
                        // or "0") matches the icon that is set next.
                        owner.allLyrics.optJSONObject(position).put("liked", "1");
                        icon.setImageDrawable(owner.context.getDrawable(R.drawable.ic_favorite_svg_red));
                    } else {
                        owner.allLyrics.optJSONObject(position).put("liked", "0");
                        icon.setImageDrawable(owner.context.getDrawable(R.drawable.ic_favorite_svg));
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
        // A failed call is only logged; the flag, the data and the icon keep their previous
        // values.
        Log.e("FCM Error", t.toString());
    }
}
