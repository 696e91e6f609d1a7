/*
 * Dismisses the held dialog when the view it listens to is clicked, whichever view that is.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

// for dismissing the dialog
public class DialogDismissListener implements View.OnClickListener {
    public final AllLyricsFragment parent;
    public final Dialog dialog;

    public DialogDismissListener(AllLyricsFragment fragment, Dialog dialog) {
        this.parent = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
