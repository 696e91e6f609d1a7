/*
 * AllLyricsLikeClickListener hands this callback the requested state, the row position, the heart
 * icon and a one-element flag array it also keeps. Only a successful reply with Status "1" applies
 * the requested state. Because the flag array is shared, writing it here decides what the
 * listener's next tap sends.
 */
package unnamed;

import android.graphics.drawable.Drawable;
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
 * Handles the like reply for one item: on success it updates the shared like state, that item's
 * cached liked flag and its heart icon.
 */
public class AllLyricsLikeCallback implements Callback<JsonObject> {
    public final AllLyricsFragment.FullscreenImageAdapter holder;
    /**
     * The requested state: true when the request sent "1", false when it sent "0".
     */
    public final boolean liked;
    /**
     * Index into holder.lyrics of the entry whose cached "liked" value is rewritten.
     */
    public final int position;
    public final ImageView likeIcon;
    /**
     * Shared with the click listener, which sends the opposite of element 0 on each tap.
     */
    public final boolean[] likedFlag;

    public AllLyricsLikeCallback(AllLyricsFragment.FullscreenImageAdapter holder, boolean liked, int position, ImageView likeIcon, boolean[] likedFlag) {
        this.holder = holder;

        this.liked = liked;
        this.position = position;
        this.likeIcon = likeIcon;
        this.likedFlag = likedFlag;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // When response.isSuccessful() is false nothing changes, so the icon, the like state and
        // cached flag keep their previous state.
        if (response.isSuccessful()) {

            try {
                JSONObject jsonObj = null;
                jsonObj = new JSONObject(response.body().toString());
                Log.d("Test", "CallLikeUnlikeAPI-Response---" + jsonObj);
                if (jsonObj.optString("Status").equalsIgnoreCase("1")) {
                    // Example: an unliked item is tapped, so "1" is sent and liked is true. Once
                    // confirmed, the flag becomes true and the next tap sends "0".
                    likedFlag[0] = liked;
                    JSONObject jsonObject1 = jsonObj.optJSONObject("Data");
                    holder.progressHelper.showMessage(jsonObject1.optString("Message"));

                    if (liked) {
                        // The cached value uses the same "1"/"0" strings that the request body
                        // carried.
                        holder.lyrics.optJSONObject(position).put("liked", "1");
                        likeIcon.setImageDrawable(holder.context.getDrawable(R.drawable.ic_favorite_svg_red));
                    } else {
                        holder.lyrics.optJSONObject(position).put("liked", "0");
                        likeIcon.setImageDrawable(holder.context.getDrawable(R.drawable.ic_favorite_svg));
                    }
                } else if (jsonObj.optString("Status").equalsIgnoreCase("2")) {

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A failed call only logs. The flag, cached entry and icon keep their old state, so
        // tapping again sends the same request.
        Log.e("FCM Error", t.toString());
    }

}
