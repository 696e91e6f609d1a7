package unnamed;

import org.json.JSONArray;

/**
 * The listener of a DownloadBhajanAlbumAdapter: the row handlers reach the host fragment and the
 * list to play through it.
 */
public class DownloadsItemListener implements DownloadBhajanAlbumAdapter.ItemClickListener {
    public final PlaylistDescriptionFragment fragment;
    public final JSONArray playlist;

    public DownloadsItemListener(PlaylistDescriptionFragment fragment, JSONArray playlist) {
        this.fragment = fragment;
        this.playlist = playlist;
    }
}
