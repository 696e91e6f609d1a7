/*
 * Starts playback of a whole list from either a playlist screen or an album screen. Both paths
 * take the same steps: they store the list and its first bhajan as JSON text in preferences,
 * switch the player button to pause, give the list to HomeActivity and its queue, and then play
 * item 0 of the player's list.
 */
package unnamed;

import android.view.View;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.renlenia.ssd.Activity.AlbumDownloadActivity;
import com.renlenia.ssd.Activity.HomeActivity;

import org.json.JSONArray;

/**
 * The play button of AlbumDownloadActivity: plays the album's list from the first bhajan, as
 * PlayAllClickListener does for AlbumDescriptionFragment. The play button of a playlist's screen
 * does the same with the playlist's bhajans.
 */
public class PlayClickListener implements View.OnClickListener {
    public final AlbumDownloadActivity activity;

    /**
     * This is set only by the playlist constructor, and when it is not null it takes priority over
     * activity in onClick.
     */
    public PlaylistDescriptionFragment fragment;

    public PlayClickListener(AlbumDownloadActivity activity) {
        this.activity = activity;
    }

    public PlayClickListener(PlaylistDescriptionFragment fragment) {
        // Chains to the activity constructor with null so that the final field is assigned; the
        // fragment branch never reads activity.
        this((AlbumDownloadActivity) null);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment != null) {
            JSONArray bhajans = fragment.bhajanArray;
            // An empty playlist returns before anything is saved or played, so the current queue
            // is left as it is.
            if (bhajans.length() == 0) {
                return;
            }
            PrefsHelper.savePlaylist(fragment.getContext(), bhajans.toString());
            PrefsHelper.saveCurrentBhajan(fragment.getContext(), bhajans.optJSONObject(0).toString());
            HomeActivity.showPauseIcon();
            HomeActivity.setPlaylist(fragment.bhajanItems);
            HomeActivity.showQueue(fragment.getContext(), bhajans);
            // Item 0 of the player's list is read only after setPlaylist and showQueue have run.
            HomeActivity.jcPlayerView.playAudio(HomeActivity.jcPlayerView.getMyPlaylist().get(0));
            return;
        }
        JSONArray array = activity.albumJson.optJSONArray("bhajans");
        // Unlike the playlist branch, an empty album does not return early; it simply falls
        // through with nothing done.
        if (array.length() > 0) {
            PrefsHelper.savePlaylist(activity, array.toString());
            PrefsHelper.saveCurrentBhajan(activity, array.optJSONObject(0).toString());
            HomeActivity.showPauseIcon();
            HomeActivity.setPlaylist(activity.songs);
            HomeActivity.showQueue(activity, array);
            JcPlayerView jcPlayerView = HomeActivity.jcPlayerView;
            jcPlayerView.playAudio(jcPlayerView.getMyPlaylist().get(0));
        }
    }
}
