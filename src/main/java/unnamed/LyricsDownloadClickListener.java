/*
 * Handles a tap on one lyrics row. If the item's isDownload value is not the text "true" (case
 * ignored), it logs the item and starts a download through the activity held by the adapter's
 * listener; otherwise it shows an "already downloaded" message.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.LyricsSliderForDownloadActivity;

import org.json.JSONObject;

public class LyricsDownloadClickListener implements View.OnClickListener {
    public final LyricsSliderForDownloadActivity.LyricsDownloadAdapter adapter;
    public final int position;
    public final JSONObject item;

    public LyricsDownloadClickListener(LyricsSliderForDownloadActivity.LyricsDownloadAdapter adapter, JSONObject item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // optString gives an empty string for a missing key, so items without the flag count as
        // not yet downloaded.
        if (!item.optString("isDownload").equalsIgnoreCase("true")) {
            // The adapter's listener must be a LyricsDownloadPageListener, otherwise the cast throws
            // ClassCastException.
            LyricsDownloadPageListener downloadListener = (LyricsDownloadPageListener) adapter.listener;
            MiscUtils.logJsonObjectToString(item, MiscUtils.newStringBuilder("LyricsSliderAdapter-onDownloadItemClicked-"), "Test");
            LyricsSliderForDownloadActivity.downloadLyricsFile(downloadListener.activity, item, position);
        } else {
            adapter.prefs.showMessage("Lyrics already downloaded");
        }
    }
}
