/*
 * Click listener that sends a tap to the static LyricsFragment.showSortDialog with the fragment it
 * was built with.
 */
package unnamed;

import android.view.View;

/** LyricsFragment's sort button opens its sort dialog. */
public class SortButtonListener implements View.OnClickListener {
    public final LyricsFragment fragment;

    public SortButtonListener(LyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LyricsFragment.showSortDialog(fragment);
    }
}
