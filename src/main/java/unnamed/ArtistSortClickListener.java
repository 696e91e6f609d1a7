/*
 * A tap opens ArtistListFragment's sort dialog for the fragment this listener was built with.
 */
package unnamed;

import android.view.View;

public class ArtistSortClickListener implements View.OnClickListener {
    public final ArtistListFragment owner;

    public ArtistSortClickListener(ArtistListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ArtistListFragment.showSortDialog(owner);
    }
}
