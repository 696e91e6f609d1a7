package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * A downloaded lyric's image or PDF icon: hands the row to the adapter's listener, which opens
 * the viewer.
 */
public class LyricsPdfClickListener implements View.OnClickListener {
    public final DownloadLyricsAdapter adapter;
    public final JSONObject item;
    public final int position;

    public LyricsPdfClickListener(DownloadLyricsAdapter adapter, JSONObject item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onImageItemClicked(item, position);
    }
}
