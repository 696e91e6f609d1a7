/*
 * Each constructor captures the context, the state that was sent, the heart icon and the shared
 * flag; the adapter forms also take that adapter's JSONArray and a row position. The array differs
 * by adapter: songs (with clickedPosition), the queue's songs, lyricsArray or filteredArray. The
 * Context-only form leaves items null, so a Status "1" reply changes just the flag and the icon.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renlenia.ssd.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A bhajan like/unlike reply: on Status "1" the heart shows the state that was sent and the row's
 * liked flag takes it. Other replies and failures leave both as they were.
 */
public class LikeCallback implements Callback<JsonObject> {
    public final Context context;
    public final boolean liked;
    public final ImageView likeIcon;
    /**
     * One-element array shared with the row's click listener, so both read the same liked value
     * after the reply.
     */
    public final boolean[] likedState;
    /**
     * When set, the item at position takes the new "liked" value too, so a rebind keeps it.
     */
    public JSONArray items;
    /**
     * Index into items, read only when items is not null.
     */
    public int position;

    public LikeCallback(AlbumDescriptionBhajansAdapter adapter, boolean liked, ImageView likeIcon, boolean[] likedState) {
        this.context = adapter.context;
        this.liked = liked;
        this.likeIcon = likeIcon;
        this.likedState = likedState;
        this.items = adapter.songs;
        // clickedPosition is copied now, so a later click on another row cannot redirect this
        // reply.
        this.position = adapter.clickedPosition;
    }

    public LikeCallback(Context context, boolean liked, ImageView likeIcon, boolean[] likedState) {
        this.context = context;
        this.liked = liked;
        this.likeIcon = likeIcon;
        this.likedState = likedState;
    }

    public LikeCallback(SongQueueAdapter adapter, boolean liked, int position, ImageView likeIcon, boolean[] likedState) {
        // Reuses the Context constructor, then adds the queue's array and the row.
        this(adapter.context, liked, likeIcon, likedState);
        this.items = adapter.songs;
        this.position = position;
    }

    public LikeCallback(LyricsAdapter adapter, boolean liked, int position, ImageView likeIcon, boolean[] likedState) {
        this.context = adapter.context;
        this.liked = liked;
        this.likeIcon = likeIcon;
        this.likedState = likedState;
        this.items = adapter.lyricsArray;
        this.position = position;
    }

    public LikeCallback(AlbumListAdapter adapter, boolean liked, int position, ImageView likeIcon, boolean[] likedState) {
        this.context = adapter.context;
        this.liked = liked;
        this.likeIcon = likeIcon;
        this.likedState = likedState;
        this.items = adapter.filteredArray;
        // The position has to index filteredArray, not any other list of the adapter.
        this.position = position;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // A non-2xx reply changes nothing.
        if (response.isSuccessful()) {
            try {
                JSONObject jsonResponse = new JSONObject(response.body().toString());
                Log.d("ListViewAdapter", "CallLikeUnlikeAPI-Response---" + jsonResponse);
                if (jsonResponse.optString("Status").equalsIgnoreCase("1")) {
                    likedState[0] = liked;
                    if (items != null) {
                        // Stored as "1" or "0", the strings LyricsAdapter's bind compares against
                        // "1"; position must point at a JSONObject in items.
                        items.optJSONObject(position).put("liked", liked ? "1" : "0");
                    }
                    // Context.getDrawable(int) requires API 21 or later.
                    likeIcon.setImageDrawable(context.getDrawable(liked ? R.drawable.ic_favorite_svg_red : R.drawable.ic_favorite_svg));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A failure only logs; the flag and the icon keep their old state.
        Log.e("FCM Error", t.toString());
    }
}
