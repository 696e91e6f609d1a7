package unnamed;

/**
 * The listener of DownloadFragment's album grid. The row click listeners reach the fragment
 * through it.
 */
public class DownloadHandler implements AlbumsAdapter.AlbumListener {
    public final DownloadFragment fragment;

    public DownloadHandler(DownloadFragment fragment) {
        this.fragment = fragment;
    }
}
