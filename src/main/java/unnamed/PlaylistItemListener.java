package unnamed;

/**
 * The playlist tab's PlaylistAdapter listener: rows reach the fragment through it.
 */
public class PlaylistItemListener implements PlaylistAdapter.Callback {
    public final MyPlaylistFragment host;

    public PlaylistItemListener(MyPlaylistFragment host) {
        this.host = host;
    }
}
