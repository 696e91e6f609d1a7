/*
 * Handles a tap on a lyrics row. When there is no connection, it tells the adapter's listener.
 * When there is one, it either forwards the item and its position for download or shows an
 * "already downloaded" message.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public class DownloadClickListener2 implements View.OnClickListener {
    public final int position;
    public final JSONObject item;
    public final LyricsAdapter adapter;


    public DownloadClickListener2(LyricsAdapter adapter, JSONObject item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }


    @Override
    public void onClick(View view) {

        if (this.adapter.helper.isConnected()) {
            // optString returns an empty string when isDownload is missing, so that item counts as
            // not downloaded and is passed on.
            if (!item.optString("isDownload").equalsIgnoreCase("true"))
                this.adapter.listener.onDownloadItemClicked(item, position);
            else this.adapter.helper.showMessage("Lyrics already downloaded");
        } else {
            this.adapter.listener.onNoInternetConnection();
        }

    }
}
