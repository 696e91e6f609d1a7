package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Sends the opposite of a lyric's like state to the like/unlike API; AllLyricsLikeCallback flips
 * the state once the server confirms.
 */
public class AllLyricsLikeClickListener implements View.OnClickListener {
    public final AllLyricsFragment.FullscreenImageAdapter holder;
    public final JSONObject lyricsObject;
    public final boolean[] likedFlag;
    public final AllLyricsFragment.FullscreenImageAdapter.ImageViewHolder viewHolder;
    public final int position;

    @Override
    public void onClick(View view) {
        JsonObject body;
        String lyricsId;
        StringBuilder builder = MiscUtils.newStringBuilder("imageview_like=object-");
        MiscUtils.logJsonObjectToString(lyricsObject, builder, "Test");
        // Nothing happens unless progressHelper.b() is true, and the shared flag stays as it is.
        if (holder.progressHelper.isConnected()) {
            boolean[] zArr = likedFlag;
            // The new state is what gets sent: false becomes true and sends "1". The flag itself
            // changes only when the server confirms.
            AllLyricsFragment.FullscreenImageAdapter fullscreenImageAdapter = holder;
            boolean isLiked = !zArr[0];
            lyricsId = lyricsObject.optString("LyricsId");
            ImageView imageViewLike = viewHolder.likeButton;
            int i = position;
            String liked = isLiked ? "1" : "0";
            ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
            body = MiscUtils.newJsonObjectWithTwoProperties("LyricsId", lyricsId, "liked", liked);
            MiscUtils.logJsonObject(body, MiscUtils.newStringBuilder("CallLikeUnlikeAPI->body->"), "Test");

            // AllLyricsLikeCallback receives the new state, the position, the like icon and the flag so
            // it can act on the response.
            apiService.likeUnlikeLyrics(PrefsHelper.getAuthToken(fullscreenImageAdapter.context), "application/json", body).enqueue(new AllLyricsLikeCallback(fullscreenImageAdapter, isLiked, i, imageViewLike, zArr));
        }
    }

    public AllLyricsLikeClickListener(AllLyricsFragment.FullscreenImageAdapter fullscreenImageAdapter, JSONObject jSONObject, boolean[] zArr, AllLyricsFragment.FullscreenImageAdapter.ImageViewHolder imageViewHolder, int i) {
        this.holder = fullscreenImageAdapter;
        this.lyricsObject = jSONObject;
        this.likedFlag = zArr;
        this.viewHolder = imageViewHolder;
        this.position = i;
    }
}
