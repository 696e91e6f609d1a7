package unnamed;

import android.view.View;

import com.renlenia.ssd.R;

import org.json.JSONObject;

/**
 * The chosen option of a playlist's sheet: "Open" shows its bhajans, "Delete" asks before
 * removing it.
 */
public class OptionsSheetListener implements View.OnClickListener {
    public final MyPlaylistFragment host;
    public final JSONObject item;
    public final int position;

    public OptionsSheetListener(MyPlaylistFragment host, JSONObject item, int position) {
        this.host = host;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSheetOpen) {
            PlaylistAdapter.openPlaylist(host, item);
        } else if (v.getId() == R.id.tvSheetDelete) {
            MyPlaylistFragment.showDeleteDialog(host, item, position);
        }
    }
}
