package unnamed;

import com.renlenia.ssd.Activity.LyricsSliderForDownloadActivity;

/**
 * The page listener of the offline lyrics viewer; the row handlers reach the activity through it,
 * as LyricsSliderCallback does for LyricsSliderActivity.
 */
public class LyricsDownloadPageListener implements LyricsSliderForDownloadActivity.LyricsDownloadAdapter.DownloadListener {
    public final LyricsSliderForDownloadActivity activity;

    public LyricsDownloadPageListener(LyricsSliderForDownloadActivity activity) {
        this.activity = activity;
    }
}
