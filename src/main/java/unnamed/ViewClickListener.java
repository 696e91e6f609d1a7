/*
 * On every click, opens the filter dialog for the stored fragment through AllAlbumsFragment's
 * static showFilterDialog.
 */
package unnamed;

import android.view.View;

public class ViewClickListener implements View.OnClickListener {
    public final AllAlbumsFragment fragment;

    public ViewClickListener(AllAlbumsFragment allAlbumsFragment) {
        fragment = allAlbumsFragment;

    }

    @Override
    public void onClick(View v) {
        AllAlbumsFragment.showFilterDialog(fragment);
    }

}
