/*
 * Click handler for a reset button in a dialog, built for one of three hosts. A favourites host
 * calls resetSort, and an albums host redisplays its albums list. Otherwise the genres host has
 * its sort key and order cleared and reloads all bhajans.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public class ResetClickListener implements View.OnClickListener{
    public final GenresDescriptionFragment host;
    public final Dialog dialog;
    public AllAlbumsFragment albumsHost;
    public FavouritesFragment favouritesHost;

    public ResetClickListener(GenresDescriptionFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    public ResetClickListener(AllAlbumsFragment albumsHost, Dialog dialog) {
        // The genres host stays null; onClick returns before using it because albumsHost is
        // checked first.
        this((GenresDescriptionFragment) null, dialog);
        this.albumsHost = albumsHost;
    }

    public ResetClickListener(FavouritesFragment favouritesHost, Dialog dialog) {
        this((GenresDescriptionFragment) null, dialog);
        this.favouritesHost = favouritesHost;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog and redisplays the list as received, with a toast to confirm.
        Toast.makeText(dialog.getContext(), "Reset", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        // Check order matters: host is null for the two other constructors, so it has to be
        // reached last.
        if (favouritesHost != null) {
            favouritesHost.resetSort();
            return;
        }
        if (albumsHost != null) {
            albumsHost.showAlbums(albumsHost.albums);
            return;
        }
        host.sortKey = "";
        host.sortOrder = "";
        host.loadBhajanList(host.totalBhajan);
    }
}
