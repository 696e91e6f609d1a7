/*
 * Handles a click on one song row of an album adapter. With a logged-in session, it toggles the
 * shared expanded flag and passes the song and its position to the owner's listener. Otherwise it
 * only calls the listener's onFilterChanged.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public class ExpandClickListener implements View.OnClickListener {
    public final AlbumLyricsAdapter owner;
    public final JSONObject song;
    /**
     * One-element array, so the toggle is seen by anyone else holding the same array.
     */
    public final boolean[] expanded;
    public final int position;

    public ExpandClickListener(AlbumLyricsAdapter owner, JSONObject song, boolean[] expanded, int position) {
        this.owner = owner;
        this.song = song;
        this.expanded = expanded;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.session.isLoggedIn()) {
            StringBuilder object = MiscUtils.newStringBuilder("object-");
            MiscUtils.logJsonObjectToString(song, object, "Test");
            expanded[0] = !expanded[0];
            owner.listener.onDeleteClick(song, position);
        } else {
            owner.listener.onFilterChanged();
        }

    }
}
