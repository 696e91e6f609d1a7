package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.json.JSONObject;

public class LikeClickListener implements View.OnClickListener {
    public final AlbumListAdapter owner;
    public final JSONObject lyricsJson;
    /**
     * One-element array used as a mutable flag, so the flip LikeCallback makes on confirmation is
     * seen by every holder of the same array.
     */
    public final boolean[] liked;
    public final AlbumListAdapter.AlbumViewHolder viewHolder;
    public final int position;

    public LikeClickListener(AlbumListAdapter adapter, JSONObject lyricsJson, boolean[] isLiked,
            AlbumListAdapter.AlbumViewHolder viewHolder, int position) {
        this.owner = adapter;
        this.lyricsJson = lyricsJson;
        this.liked = isLiked;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.preferences.isLoggedIn()) {
            Log.d("Test", "object-" + lyricsJson);

            // "liked" carries the new state: "1" for liked, "0" for not. The flag flips only when
            // the server confirms.
            final boolean isLiked = !liked[0];
            String albumLyricsId = lyricsJson.optString("AlbumLyricsId");
            ImageView likeView = viewHolder.likeButton;

            String likedValue = isLiked ? "1" : "0";
            ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
            JsonObject body = new JsonObject();
            body.addProperty("AlbumLyricsId", albumLyricsId);
            body.addProperty("liked", likedValue);
            Log.d("Test", "CallLikeUnlikeAPI->body->" + body);
            // The response callback gets the new state, the row position, the like icon and the flag
            // it updates.
            apiService.likeUnlikeLyrics(PrefsHelper.getAuthToken(owner.context), "application/json", body)
                    .enqueue(new LikeCallback(owner, isLiked, position, likeView, liked));
        } else {
            // Logged-out users get onNotLoggedIn and the flag is left unchanged.
            owner.listener.onDataChanged();
        }

    }
}
