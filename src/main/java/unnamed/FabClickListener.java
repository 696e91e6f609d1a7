package unnamed;

import android.view.View;

/**
 * The floating sort button of the downloads screen: it opens the fragment's sort/filter dialog.
 */
public class FabClickListener implements View.OnClickListener {
    public final DownloadFragment downloadFragment;

    public FabClickListener(DownloadFragment fragment) {
        downloadFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DownloadFragment.showFilterDialog(downloadFragment);
    }
}
