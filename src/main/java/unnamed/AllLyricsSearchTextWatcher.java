/*
 * Only onTextChanged does anything; the other two TextWatcher hooks are left empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Shows AllLyricsFragment's cancel icon while the search field holds text. */
public class AllLyricsSearchTextWatcher implements TextWatcher {
    public final AllLyricsFragment fragment;

    public AllLyricsSearchTextWatcher(AllLyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every edit, so clearing the field by any means, including setText(""),
        // hides the icon again, and GONE also frees its layout space.
        fragment.cancelSearchIcon.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
