package unnamed;

import org.json.JSONArray;

/**
 * The listener of the offline album's bhajan list: the row handler reaches the fragment and the
 * list to play through it.
 */
public class HomeClickHandler implements AlbumDownloadBhajansAdapter.BhajanActionListener {
    public final AlbumDownloadFragment fragment;
    public final JSONArray bhajanList;

    public HomeClickHandler(AlbumDownloadFragment fragment, JSONArray bhajanList) {
        this.fragment = fragment;
        this.bhajanList = bhajanList;
    }
}
