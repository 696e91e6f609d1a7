/*
 * Handles the server's answer to a like or unlike sent for one lyrics card of the home screen's
 * adapter. On a successful answer whose Status is "1" it records the new state in the shared
 * one-element array, shows the server's message, stores "liked" as "1" or "0" in the adapter's
 * item at the card's position and swaps the heart icon. Every other outcome, including a network
 * failure, leaves all of these as they were.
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

public class HomeLyricsLikeCallback implements Callback<JsonObject> {
    public final HomeFragment.LyricsAdapter host;
    public final boolean liked;
    public final int position;
    public final ImageView likeIcon;
    /**
     * The same array the click listener reads, so a write here decides what the next click on that
     * card sends.
     */
    public final boolean[] likedState;

    public HomeLyricsLikeCallback(HomeFragment.LyricsAdapter host, boolean z, int i, ImageView imageView, boolean[] likedState) {
        this.host = host;
        this.liked = z;
        this.position = i;
        this.likeIcon = imageView;
        this.likedState = likedState;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // The Gson body is turned into text and parsed again as org.json; a parse failure
                // is caught below and only printed.
                JSONObject json = new JSONObject(response.body().toString());
                Log.d("Test", "CallLikeUnlikeAPI-Response---" + json);
                // Only status "1" changes local state. Any other status leaves the liked state,
                // the item flag and the icon as they were.
                if (json.optString("Status").equalsIgnoreCase("1")) {
                    likedState[0] = liked;
                    JSONObject data = json.optJSONObject("Data");
                    host.connectivity.showMessage(data.optString("Message"));
                    if (liked) {
                        host.items.optJSONObject(position).put("liked", "1");
                        likeIcon.setImageDrawable(host.context.getDrawable(R.drawable.ic_favorite_svg_red));
                    } else {
                        host.items.optJSONObject(position).put("liked", "0");
                        likeIcon.setImageDrawable(host.context.getDrawable(R.drawable.ic_favorite_svg));
                    }
                } else {
                    json.optString("Status").equalsIgnoreCase("2");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Failure is only logged, so the icon keeps its old state and the user can tap again.
        Log.e("FCM Error", t.toString());
    }
}
