package unnamed;

import android.view.View;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.renlenia.ssd.Activity.AlbumDownloadActivity;
import com.renlenia.ssd.Activity.HomeActivity;

import org.json.JSONArray;

/**
 * The play button of AlbumDownloadActivity: plays the album's list from the first bhajan, as
 * PlayAllClickListener does for AlbumDescriptionFragment.
 */
public class PlayClickListener implements View.OnClickListener {
    public final AlbumDownloadActivity activity;

    public PlayClickListener(AlbumDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JSONArray array = activity.albumJson.optJSONArray("bhajans");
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
