package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * "Cancel" of a delete dialog (a playlist on the playlist tab, or a bhajan of a playlist): only
 * closes the dialog.
 */
public class CancelDeleteListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDeleteListener(MyPlaylistFragment host, Dialog dialog) {
        this.dialog = dialog;
    }

    public CancelDeleteListener(PlaylistDescriptionFragment host, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
