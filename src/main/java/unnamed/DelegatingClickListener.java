/*
 * Forwards every click on the view it is attached to into BhajanByArtistFragment.showFilterDialog
 * for the fragment given at construction.
 */
package unnamed;

import android.view.View;

public class DelegatingClickListener implements View.OnClickListener {
    public final BhajanByArtistFragment target;

    public DelegatingClickListener(BhajanByArtistFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void onClick(View v) {
        BhajanByArtistFragment.showFilterDialog(target);
    }
}
