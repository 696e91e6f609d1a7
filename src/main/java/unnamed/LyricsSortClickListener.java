package unnamed;

import android.view.View;

/** LyricsFragment's floating button opens the sort dialog, as the other list screens' do. */
public class LyricsSortClickListener implements View.OnClickListener {
    public final LyricsFragment fragment;

    public LyricsSortClickListener(LyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LyricsFragment.showSortDialog(fragment);
    }
}
