/*
 * Click listener bound to a playlist description fragment that, on click, reads the zip and
 * extract directory paths and the fragment's album.
 */
package unnamed;

import android.view.View;

public class SettingsClickListener implements View.OnClickListener {

    public final PlaylistDescriptionFragment owner;

    public SettingsClickListener(final PlaylistDescriptionFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        final String path = StoragePaths.zipDir;
        final String album = owner.album;
        final String target = StoragePaths.extractDir;
    }

}
