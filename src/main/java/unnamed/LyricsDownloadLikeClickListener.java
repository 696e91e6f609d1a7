package unnamed;

import android.view.View;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LyricsSliderForDownloadActivity;

import org.json.JSONObject;

/**
 * The like button of a page of the offline lyrics viewer, as LyricsSliderLikeClickListener is for
 * LyricsSliderActivity: for a signed-in user it sends the opposite of the shared flag, which
 * LikeUnlikeCallback sets once the server confirms.
 */
public class LyricsDownloadLikeClickListener implements View.OnClickListener {
    public final LyricsSliderForDownloadActivity.LyricsDownloadAdapter owner;
    public final JSONObject lyricsJson;
    public final boolean[] likedFlags;
    public final LyricsSliderForDownloadActivity.LyricsDownloadAdapter.DownloadViewHolder holder;
    public final int position;

    public LyricsDownloadLikeClickListener(LyricsSliderForDownloadActivity.LyricsDownloadAdapter owner, JSONObject lyricsJson, boolean[] likedFlags,
                                           LyricsSliderForDownloadActivity.LyricsDownloadAdapter.DownloadViewHolder holder, int position) {
        this.owner = owner;
        this.lyricsJson = lyricsJson;
        this.likedFlags = likedFlags;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.prefs.isLoggedIn()) {
            boolean liked = !likedFlags[0];
            JsonObject body = MiscUtils.newJsonObjectWithTwoProperties("LyricsId", lyricsJson.optString("LyricsId"), "liked", liked ? "1" : "0");
            ApiClient2.getRetrofit().create(ApiService.class)
                    .likeUnlikeLyrics(PrefsHelper.getAuthToken(owner.context), "application/json", body)
                    .enqueue(new LikeUnlikeCallback(owner, liked, position, holder.likeButton, likedFlags));
        }
    }
}
