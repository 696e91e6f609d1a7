/*
 * Implements LyricsAdapter.PageListener for one LyricsSliderActivity; it only stores that activity
 * and declares no methods of its own.
 */
package unnamed;

import com.renlenia.ssd.Activity.LyricsSliderActivity;

public class LyricsSliderCallback implements LyricsSliderActivity.LyricsAdapter.PageListener {
    public LyricsSliderCallback(LyricsSliderActivity activity) {
        this.activity = activity;
    }

    public final LyricsSliderActivity activity;
}
