/*
 * Click handler for a BhajanListFragment: it hides the keyboard, empties the search field,
 * rebuilds the list adapter, then creates a LoadingToast with Loading... and 1500L.
 */
package unnamed;

import android.view.View;

public class ClearAndReloadClickListener implements View.OnClickListener {

    public final BhajanListFragment owner;

    public ClearAndReloadClickListener(BhajanListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        BhajanListFragment.hideKeyboard(owner.getContext());
        owner.searchField.setText("");
        owner.setUpAdapter();
        new LoadingToast(owner.getContext(), "Loading...", 1500L);
    }
}
