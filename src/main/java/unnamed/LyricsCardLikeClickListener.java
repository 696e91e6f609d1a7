package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Sends the toggled like state for one lyrics item to the server; LikeCallback stores it once the
 * server confirms.
 */
public class LyricsCardLikeClickListener implements View.OnClickListener {
    public final LyricsAdapter adapter;
    public final boolean[] likedState;
    public final JSONObject lyricsJson;
    public final LyricsAdapter.LyricsViewHolder holder;
    public final int position;

    public LyricsCardLikeClickListener(LyricsAdapter adapter, boolean[] likedState, JSONObject lyricsJson, LyricsAdapter.LyricsViewHolder holder, int position) {
        this.adapter = adapter;
        this.likedState = likedState;
        this.lyricsJson = lyricsJson;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Without a connection the click is ignored and the state is not flipped.
        if (this.adapter.helper.isConnected()) {
            // The one-element array is shared, so the flip persists across clicks. The state is
            // flipped only by the callback on confirmation; the callback receives the new value.
            boolean[] state = this.likedState;
            boolean liked = !state[0];
            String lyricsId = this.lyricsJson.optString("LyricsId");
            ImageView likeIcon = this.holder.likeIcon;
            int itemPosition = this.position;
            // The server receives "1" for liked and "0" for unliked.
            String likedValue = "0";
            if (liked) {
                likedValue = "1";
            }
            ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
            JsonObject body = MiscUtils.newJsonObjectWithTwoProperties("LyricsId", lyricsId, "liked", likedValue);
            MiscUtils.logJsonObject(body, MiscUtils.newStringBuilder("CallLikeUnlikeAPI->body->"), "Test");
            apiService.likeUnlikeLyrics(PrefsHelper.getAuthToken(this.adapter.context), "application/json", body).enqueue(new LikeCallback(this.adapter, liked, itemPosition, likeIcon, state));
        }
    }
}
