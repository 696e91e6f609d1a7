package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.json.JSONArray;

/**
 * The keyboard's search action in BhajanListFragment. Three or more characters narrow the list to
 * the bhajans whose title contains the text, ignoring case; the result is shown like a sorted
 * list, so taps play from it.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BhajanListFragment fragment;

    public SearchEditorActionListener(BhajanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String str = fragment.searchField.getText().toString();
        if (str.isEmpty()) {
            fragment.loader.showMessage("Please Enter Search Text");
        } else if (str.length() < 3) {
            fragment.loader.showMessage("Please Enter minimum 3 Search Text");
        } else {
            BhajanListFragment.hideKeyboard(fragment.getContext());
            String query = str.toLowerCase();
            fragment.filteredArray = new JSONArray();
            for (int i = 0; i < fragment.bhajanArray.length(); i++) {
                if (MiscUtils.arrayItemContainsIgnoreCase(fragment.bhajanArray, i, "Bhajan", query)) {
                    fragment.filteredArray.put(fragment.bhajanArray.optJSONObject(i));
                }
            }
            fragment.sortedArray = fragment.filteredArray;
            fragment.refreshAdapter();
        }
        return true;
    }
}
