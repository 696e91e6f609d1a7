package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search key in AllLyricsFragment runs the same search as the search button. */
public class AllLyricsEditorActionListener implements TextView.OnEditorActionListener {
    public final AllLyricsFragment fragment;

    public AllLyricsEditorActionListener(AllLyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        fragment.sortButton.performClick();
        return true;
    }
}
