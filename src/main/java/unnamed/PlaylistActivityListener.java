/*
 * Holds the PlaylistActivity it is built with, serving as a PlaylistAdapter.Callback.
 */
package unnamed;

import com.renlenia.ssd.Activity.PlaylistActivity;

public class PlaylistActivityListener implements PlaylistAdapter.Callback {

    public final PlaylistActivity activity;

    public PlaylistActivityListener(PlaylistActivity activity) {

        this.activity = activity;

    }

}
