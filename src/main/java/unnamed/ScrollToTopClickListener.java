/*
 * Click handler for the download screen that sets owner.hasLoaded, scrolls the owner's scroll view
 * to the top and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public class ScrollToTopClickListener implements View.OnClickListener {

    public final DownloadFragment owner;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        owner.hasLoaded = true;
        // 33 is the value of View.FOCUS_UP, and fullScroll with it moves the view to its top.
        owner.scrollView.fullScroll(33);
        dialog.dismiss();
    }

    public ScrollToTopClickListener(DownloadFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
