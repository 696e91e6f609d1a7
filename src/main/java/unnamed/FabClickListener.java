package unnamed;

import android.view.View;

/**
 * The floating sort button of the downloads screen and of the bhajan list: it opens the host's
 * sort/filter dialog.
 */
public class FabClickListener implements View.OnClickListener {
    public final DownloadFragment downloadFragment;
    public final BhajanListFragment bhajanListFragment;

    public FabClickListener(DownloadFragment fragment) {
        downloadFragment = fragment;
        bhajanListFragment = null;
    }

    public FabClickListener(BhajanListFragment fragment) {
        downloadFragment = null;
        bhajanListFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (downloadFragment != null) {
            DownloadFragment.showFilterDialog(downloadFragment);
        } else {
            BhajanListFragment.showFilterDialog(bhajanListFragment);
        }
    }
}
