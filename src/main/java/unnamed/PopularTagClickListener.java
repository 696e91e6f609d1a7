package unnamed;

import co.lujun.androidtagview.TagContainerLayout;

/**
 * A tap on a popular-search tag searches for its text, as a tap on a recent-search row does: the
 * text goes into etSearch with the cursor at the end, and the keyboard is hidden.
 */
public class PopularTagClickListener implements TagContainerLayout.OnTagClickListener {
    public final SearchFragment fragment;

    public PopularTagClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTagClick(int position, String text) {
        fragment.etSearch.setText(text);
        fragment.etSearch.setSelection(text.length());
        SearchFragment.hideKeyboard(fragment.getContext());
        SearchFragment.performSearch(fragment, text);
    }
}
