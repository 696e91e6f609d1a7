package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LyricsSliderActivity;

import org.json.JSONObject;

public class LyricsSliderLikeClickListener implements View.OnClickListener {
    public final LyricsSliderActivity.LyricsAdapter owner;
    public final JSONObject lyricsJson;
    /**
     * A one-element array, so the liked state lives outside this listener and stays visible to
     * everything holding the array. LikeResponseCallback sets it once the server confirms.
     */
    public final boolean[] likedFlags;
    public final LyricsSliderActivity.LyricsAdapter.PageViewHolder holder;
    public final int position;

    public LyricsSliderLikeClickListener(LyricsSliderActivity.LyricsAdapter lyricsAdapter, JSONObject lyricsJson, boolean[] likedFlags, LyricsSliderActivity.LyricsAdapter.PageViewHolder holder, int position) {
        this.owner = lyricsAdapter;
        this.lyricsJson = lyricsJson;
        this.likedFlags = likedFlags;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Log the JSON data before toggling
        StringBuilder sb = MiscUtils.newStringBuilder("imageview_like=object-");
        MiscUtils.logJsonObjectToString(lyricsJson, sb, "Test");

        if (owner.prefs.isLoggedIn()) {
            // The opposite of the liked state is sent; the state itself changes on confirmation
            boolean liked = !likedFlags[0];
            String lyricsId = lyricsJson.optString("LyricsId");
            ImageView likeButton = holder.likeButton;

            // The API expects the liked state as the string "1" or "0".
            String likedValue = liked ? "1" : "0";
            ApiService api = ApiClient2.getRetrofit().create(ApiService.class);
            JsonObject body = MiscUtils.newJsonObjectWithTwoProperties("LyricsId", lyricsId, "liked", likedValue);
            MiscUtils.logJsonObject(body, MiscUtils.newStringBuilder("CallLikeUnlikeAPI->body->"), "Test");
            // Runs asynchronously; the result is handled only by LikeUnlikeCallback.
            api.likeUnlikeLyrics(PrefsHelper.getAuthToken(owner.context), "application/json", body)
                    .enqueue(new LikeResponseCallback(owner, liked, position, likeButton, likedFlags));
        } else {
            // Logged-out users get a login prompt instead. The cast requires the adapter's
            // listener to be a LyricsSliderCallback.
            LyricsSliderCallback listener = (LyricsSliderCallback) owner.listener;
            new NoInternetDialog(listener.activity, null);
        }
    }
}
