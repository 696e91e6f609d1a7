package unnamed;

import android.view.View;

/** LyricsFragment's floating button opens the sort dialog, as the other list screens' do. */
public class FabClickListener2 implements View.OnClickListener {
    public final LyricsFragment fragment;

    public FabClickListener2(LyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LyricsFragment.showSortDialog(fragment);
    }
}
