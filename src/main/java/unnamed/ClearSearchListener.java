package unnamed;

import android.view.View;

/**
 * The cancel icon of AllLyricsFragment's search field: clears the text and shows the first page
 * of every lyric again.
 */
public class ClearSearchListener implements View.OnClickListener {
    public final AllLyricsFragment fragment;

    public ClearSearchListener(AllLyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchEditText.setText("");
        fragment.cancelSearchIcon.setVisibility(View.GONE);
        AllLyricsFragment.loadInitialPage(fragment);
    }
}
