/*
 * Click handler for album download buttons, with its mode chosen by the constructor that built it.
 * Built with a fragment, a click shows that fragment's loader and requests the download URL. Built
 * with an adapter, position and item, a click records the position on the adapter and opens a
 * dialog through the adapter's listener.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import org.json.JSONObject;

public class DownloadClickListener implements View.OnClickListener {
    public DownloadClickListener(AlbumsAdapter adapter, int position, JSONObject item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * The album screen's download button: it asks the server for the album's zip.
     */
    public DownloadClickListener(AlbumDescriptionFragment fragment) {
        // Delegates with a null adapter and item, so a click must take the fragment branch. The
        // fragment field is set after delegation, which is why it is not final.
        this(null, 0, null);
        this.fragment = fragment;
    }

    public final JSONObject item;
    public final AlbumsAdapter adapter;
    public final int position;
    public AlbumDescriptionFragment fragment;

    @Override
    public void onClick(View view) {
        if (fragment != null) {
            fragment.loadingHelper.showLoader();
            fragment.requestDownloadUrl();
            return;
        }
        adapter.lastClickedPosition = position;
        // The adapter's listener must be a DownloadHandler, or this cast throws
        // ClassCastException.
        DownloadHandler handler = (DownloadHandler) adapter.listener;
        Log.d("DownloadFragment", "AllAlbumsAdapter-onDownloadClicked-" + item + "\tposition-" + position);
        DownloadFragment.showDeleteDialog(handler.fragment, item, position, 2);
    }
}
