/*
 * Handles the keyboard's search action in SearchFragment. Text of three or more characters is
 * lowercased and passed to performSearch after the keyboard is hidden. Empty or shorter text only
 * shows a prompt.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class SearchFragmentEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    public SearchFragmentEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed, even when its text is rejected; any other action
        // returns false.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String str = fragment.etSearch.getText().toString();

            if (str.isEmpty()) {
                fragment.preferenceHelper.showMessage("Please Enter Search Text");
            } else if (str.length() < 3) {
                fragment.preferenceHelper.showMessage("Please Enter minimum 3 Search Text");
            } else {
                SearchFragment.hideKeyboard(fragment.getContext());

                SearchFragment.performSearch(fragment, str.toLowerCase());
            }
            handled = true;
        }
        return handled;
    }
}
