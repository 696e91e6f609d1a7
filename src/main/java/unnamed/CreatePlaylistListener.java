package unnamed;

import android.view.View;

/**
 * "Create new playlist" on the playlist tab: asks for the name.
 */
public class CreatePlaylistListener implements View.OnClickListener {
    public final MyPlaylistFragment host;

    public CreatePlaylistListener(MyPlaylistFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        MyPlaylistFragment.showAddPlaylistDialog(host);
    }
}
