/*
 * A tap on a song's cover looks up that position in the adapter's displayed songs and hands the
 * song and position to the adapter's listener.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public class AlbumLyricsCoverClickListener implements View.OnClickListener {

    public final int pos;
    public final AlbumLyricsAdapter host;

    @Override
    public void onClick(View v) {
        // optJSONObject gives null for a position past the end, and the listener then receives
        // null.
        JSONObject song = host.displayedSongs.optJSONObject(pos);
        host.listener.onSongClick(song, pos);
    }

    public AlbumLyricsCoverClickListener(AlbumLyricsAdapter host, int pos) {
        this.host = host;
        this.pos = pos;
    }
}
