/*
 * Routes a toolbar click to the stored activity's onBackPressed, so the button goes back exactly
 * as the system back key would.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.LyricsAlbumDownloadActivity;

/** The toolbar back button of LyricsAlbumDownloadActivity. */
public class LyricsBackClickListener implements View.OnClickListener {
    public final LyricsAlbumDownloadActivity activity;

    public LyricsBackClickListener(LyricsAlbumDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
