/*
 * Click listener that dismisses the dialog it was given at construction, whichever view reports
 * the click; nothing else is changed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final FavouritesFragment owner;
    public final Dialog dialog;

    public DismissClickListener(
            FavouritesFragment owner, Dialog dialog
    ) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
