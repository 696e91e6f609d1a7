package unnamed;

import android.content.Context;
import android.view.View;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.renlenia.ssd.Activity.AlbumDownloadActivity;
import com.renlenia.ssd.Activity.HomeActivity;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The play button of an album screen or a playlist: plays its whole list from the first bhajan,
 * as PlayAllClickListener does for AlbumDescriptionFragment.
 */
public class PlayClickListener implements View.OnClickListener {
    public final AlbumDownloadActivity activity;
    public final PlaylistDescriptionFragment fragment;

    public PlayClickListener(AlbumDownloadActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public PlayClickListener(PlaylistDescriptionFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = activity != null ? activity : fragment.getContext();
        JSONArray array = activity != null ? activity.albumJson.optJSONArray("bhajans") : fragment.bhajanArray;
        ArrayList<JcAudio> songs = activity != null ? activity.songs : fragment.bhajanItems;
        if (array.length() > 0) {
            PrefsHelper.savePlaylist(context, array.toString());
            PrefsHelper.saveCurrentBhajan(context, array.optJSONObject(0).toString());
            HomeActivity.showPauseIcon();
            HomeActivity.setPlaylist(songs);
            HomeActivity.showQueue(context, array);
            JcPlayerView jcPlayerView = HomeActivity.jcPlayerView;
            jcPlayerView.playAudio(jcPlayerView.getMyPlaylist().get(0));
        }
    }
}
