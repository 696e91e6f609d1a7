package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.json.JSONObject;

public class HomeLyricsLikeClickListener implements View.OnClickListener {

    public final HomeFragment.LyricsAdapter holder;
    public final JSONObject lyricsJson;
    public final boolean[] likedState;
    public final HomeFragment.LyricsAdapter.LyricsViewHolder viewHolder;
    public final int position;

    @Override
    public void onClick(View view) {
        final StringBuilder sb = MiscUtils.newStringBuilder("imageview_like=object-");
        MiscUtils.logJsonObjectToString(lyricsJson, sb,"Test");
        // When holder.connectivity.b() is false, the click does nothing and likedState stays
        // unchanged.
        if (holder.connectivity.isConnected()) {
            // likedState is a one-element array shared by reference, so other holders of the same
            // array see the change. It flips only when the server confirms the request.
            boolean liked = !likedState[0];
            String lyricsId = lyricsJson.optString("LyricsId");
            ImageView likeButton = viewHolder.likeButton;
            // Sends the new like state of this lyrics entry to the server
            String likedValue = liked ? "1" : "0";
            ApiService service = ApiClient2.getRetrofit().create(ApiService.class);
            JsonObject body = MiscUtils.newJsonObjectWithTwoProperties("LyricsId", lyricsId, "liked", likedValue);
            MiscUtils.logJsonObject(body, MiscUtils.newStringBuilder("CallLikeUnlikeAPI->body->"), "Test");
            service.likeUnlikeLyrics(PrefsHelper.getAuthToken(holder.context), "application/json", body)
                .enqueue(new HomeLyricsLikeCallback(holder, liked, position, likeButton, likedState));
        }
    }

    public HomeLyricsLikeClickListener(HomeFragment.LyricsAdapter holder, JSONObject lyricsJson, boolean[] likedState, HomeFragment.LyricsAdapter.LyricsViewHolder viewHolder, int position) {
        this.holder = holder;
        this.lyricsJson = lyricsJson;
        this.likedState = likedState;
        this.viewHolder = viewHolder;
        this.position = position;
    }
}
