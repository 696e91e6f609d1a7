package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.LyricsDescriptionActivity;

/**
 * The download button of a lyrics album: counts the download on the server, whose answer names
 * the album's file to fetch.
 */
public class AllLyricsDownloadListener implements View.OnClickListener {
    public final LyricsDescriptionActivity activity;

    public AllLyricsDownloadListener(LyricsDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LyricsDescriptionActivity.startDownloadForAllLyrics(activity);
    }
}
