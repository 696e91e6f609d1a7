/*
 * Dismisses the dialog after a short "Reset" toast and shows the fragment's stored lyricsArray
 * again through showLyrics.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public class ResetDialogClickListener implements View.OnClickListener {
    public final LyricsSeeMoreFragment host;
    public final Dialog dialog;

    public ResetDialogClickListener(LyricsSeeMoreFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(host.getContext(), "Reset", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        // Runs after dismiss, so the lyrics are redrawn with the dialog gone.
        host.showLyrics(host.lyricsArray);
    }
}
