package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * LyricsFragment's search field: typed text filters the search list by album, and an empty field
 * brings back the sorted list.
 */
public class LyricsSearchTextWatcher implements TextWatcher {
    public final LyricsFragment fragment;

    public LyricsSearchTextWatcher(LyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            LyricsFragment.refreshDefaultList(fragment);
        } else if (fragment.searchAdapter != null) {
            fragment.searchList.setVisibility(View.VISIBLE);
            fragment.lyricsList.setVisibility(View.GONE);
            fragment.searchAdapter.getFilter().filter(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
