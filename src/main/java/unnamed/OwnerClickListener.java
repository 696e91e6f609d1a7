/*
 * Opens AllLyricsFragment's filter dialog for the stored fragment whenever the view is clicked.
 */
package unnamed;

import android.view.View;

public class OwnerClickListener implements View.OnClickListener {
    public final AllLyricsFragment require;

    public OwnerClickListener(AllLyricsFragment fragment) {
        require = fragment;
    }

    @Override
    public void onClick(View view) {
        AllLyricsFragment.showFilterDialog(this.require);
    }
}
