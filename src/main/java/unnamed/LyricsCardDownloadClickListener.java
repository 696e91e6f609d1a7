/*
 * Handles the download button on one lyrics card. An item not yet downloaded goes to the adapter's
 * listener with its position; an item already downloaded only shows a message.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public class LyricsCardDownloadClickListener implements View.OnClickListener {
    public final LyricsAdapter owner;
    public final JSONObject songJson;
    public final int position;

    public LyricsCardDownloadClickListener(LyricsAdapter owner, JSONObject songJson, int position) {
        this.owner = owner;
        this.songJson = songJson;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The match ignores case, so "TRUE" also counts as downloaded. A missing key reads as an
        // empty string and is treated as not downloaded.
        if (!songJson.optString("isDownload").equalsIgnoreCase("true")) {
            this.owner.listener.onDownloadItemClicked(this.songJson, this.position);
        } else {
            this.owner.helper.showMessage("Lyrics already downloaded");
        }
    }
}
