/*
 * Handles a row tap in AlbumDownloadActivity. It saves the album's bhajan list and the chosen
 * bhajan, hands the activity's songs to the shared player, and plays the item at the tapped
 * position.
 */
package unnamed;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.renlenia.ssd.Activity.AlbumDownloadActivity;
import com.renlenia.ssd.Activity.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A bhajan row of AlbumDownloadActivity: plays the album's list from the chosen bhajan.
 */
public class BhajanClickListener implements BhajanListAdapter.BhajanClickListener, BhajanPlayHandler {
    /**
     * Its songs list is the audio that the player is given.
     */
    public final AlbumDownloadActivity activity;
    /**
     * The album's bhajans, saved as the playlist and shown as the queue.
     */
    public final JSONArray bhajans;

    public BhajanClickListener(AlbumDownloadActivity activity, JSONArray bhajans) {
        this.activity = activity;
        this.bhajans = bhajans;
    }

    @Override
    public void onBhajanSelected(JSONObject bhajan, int position) {
        PrefsHelper.savePlaylist(activity, bhajans.toString());
        PrefsHelper.saveCurrentBhajan(activity, bhajan.toString());
        HomeActivity.showPauseIcon();
        // getMyPlaylist is then indexed by the row position, so activity.songs must list the audio
        // in the same order as bhajans.
        HomeActivity.setPlaylist(activity.songs);
        HomeActivity.showQueue(activity, bhajans);
        JcPlayerView jcPlayerView = HomeActivity.jcPlayerView;
        jcPlayerView.playAudio(jcPlayerView.getMyPlaylist().get(position));
    }
}
