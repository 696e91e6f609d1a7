package unnamed;

import android.view.View;

/**
 * The "sort by" card of the album list and of the bhajan list: it opens the host's sort dialog.
 */
public class SortClickListener implements View.OnClickListener {
    public final AllAlbumsFragment albumsFragment;
    public final BhajanListFragment bhajanListFragment;

    public SortClickListener(AllAlbumsFragment fragment) {
        albumsFragment = fragment;
        bhajanListFragment = null;
    }

    public SortClickListener(BhajanListFragment fragment) {
        albumsFragment = null;
        bhajanListFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (albumsFragment != null) {
            AllAlbumsFragment.showFilterDialog(albumsFragment);
        } else {
            BhajanListFragment.showFilterDialog(bhajanListFragment);
        }
    }
}
