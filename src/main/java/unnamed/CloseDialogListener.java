package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the new-playlist dialog of the playlist tab without sending anything.
 */
public class CloseDialogListener implements View.OnClickListener {
    public final MyPlaylistFragment host;
    public final Dialog dialog;

    public CloseDialogListener(MyPlaylistFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
