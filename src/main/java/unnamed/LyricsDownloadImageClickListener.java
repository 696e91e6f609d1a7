/*
 * Passes a tap on a downloaded lyric's image to the adapter's callback, together with the item and
 * the position captured when the row was bound.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public class LyricsDownloadImageClickListener implements View.OnClickListener {
    public final LyricsDownloadAdapter owner;
    public final JSONObject json;
    public final int position;

    public LyricsDownloadImageClickListener(LyricsDownloadAdapter adapter, JSONObject item, int pos) {
        this.owner = adapter;
        this.json = item;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the adapter's callback to be a LyricsImageClickListener before
        // onImageItemClicked can be reached.
        LyricsDownloadAdapter.OnLyricsActionListener callback = this.owner.callback;
        ((LyricsImageClickListener) callback).onImageItemClicked(this.json, this.position);
    }
}
