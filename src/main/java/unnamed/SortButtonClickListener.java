/*
 * Click listener that opens LyricsSeeMoreFragment's sort dialog through a static method, passing
 * it the fragment given at construction.
 */
package unnamed;

import android.view.View;

/** LyricsSeeMoreFragment's sort button opens its sort dialog. */
public class SortButtonClickListener implements View.OnClickListener {
    public final LyricsSeeMoreFragment fragment;

    public SortButtonClickListener(LyricsSeeMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LyricsSeeMoreFragment.showSortDialog(fragment);
    }
}
