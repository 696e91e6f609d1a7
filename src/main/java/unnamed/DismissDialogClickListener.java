/*
 * Closes the dialog it was given whenever the view this listener is attached to is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
    public final HomeFragment parent;
    public final Dialog dialog;
     public DismissDialogClickListener(HomeFragment parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
