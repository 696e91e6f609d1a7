package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * The delete icon of a lyrics-album row: the host confirms and deletes the album's downloads.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final AlbumLyricsAdapter owner;
    public final JSONObject album;
    public final int position;

    public DeleteClickListener(AlbumLyricsAdapter owner, JSONObject album, int position) {
        this.owner = owner;
        this.album = album;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onLikeClick(album, position);
    }
}
