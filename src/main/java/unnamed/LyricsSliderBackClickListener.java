/*
 * Passes a toolbar back click to the viewer activity's onBackPressed, so it acts like the device
 * back key.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.LyricsSliderActivity;

/** The toolbar back button of the lyrics viewer. */
public class LyricsSliderBackClickListener implements View.OnClickListener {
    public final LyricsSliderActivity activity;

    public LyricsSliderBackClickListener(LyricsSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calling onBackPressed rather than finish keeps any back handling the activity defines.
        activity.onBackPressed();
    }
}
