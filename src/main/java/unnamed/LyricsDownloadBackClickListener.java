/*
 * Hands a click on the viewer's toolbar to the held activity's onBackPressed, giving the same
 * result as pressing the system back key.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.LyricsSliderForDownloadActivity;

/** The toolbar back button of the offline lyrics viewer. */
public class LyricsDownloadBackClickListener implements View.OnClickListener {
    public final LyricsSliderForDownloadActivity activity;

    public LyricsDownloadBackClickListener(LyricsSliderForDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
