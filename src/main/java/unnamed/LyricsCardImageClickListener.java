/*
 * Forwards a tap on a lyrics card's image to the adapter's listener, together with the item JSON
 * and its position.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

// Separate class for handling item clicks in the adapter
public class LyricsCardImageClickListener implements View.OnClickListener {
    public final LyricsAdapter adapter;
    public final JSONObject json;
    public final int position;

    /**
     * All three values are fixed when the listener is made, so each listener serves one bound
     * card.
     */
    public LyricsCardImageClickListener(LyricsAdapter adapter, JSONObject json, int position) {
        this.adapter = adapter;
        this.json = json;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onImageItemClicked(this.json, this.position);
    }
}
