package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.LyricsDescriptionActivity;

public class LyricsLikeClickListener implements View.OnClickListener {
    public final LyricsDescriptionActivity activity;
    public LyricsLikeClickListener(LyricsDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks before the session helper is ready change nothing, including the stored like
        // state.
        if(this.activity.sessionHelper.isLoggedIn()) {
            StringBuilder builder = MiscUtils.newStringBuilder("object-");
            MiscUtils.logJsonObjectToString(activity.albumInfo, builder, "Test");
            // XOR with true gives the opposite of the stored like state, which LikeCallback stores
            // once the server confirms, so successive clicks alternate between like and unlike.
            boolean flag = true ^ this.activity.dismissFlags[0];
            activity.likeOrUnlike(flag, this.activity.albumInfo.optString("AlbumLyricsId"),
                    activity.likeButton);
        }
    }
}
