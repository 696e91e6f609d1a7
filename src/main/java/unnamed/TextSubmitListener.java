package unnamed;

import android.view.View;

/**
 * Copies tvSearch3 into etSearch before searching, so the edit field shows the query that ran.
 */
public class TextSubmitListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public TextSubmitListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void onClick(View v) {
        String searchText = this.fragment.tvSearch3.getText().toString();
        this.fragment.etSearch.setText(searchText);
        SearchFragment.performSearch(this.fragment, searchText);
    }
}
