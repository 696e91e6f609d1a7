/*
 * Plays an album from its first track. The bhajans array in the fragment's albumJson becomes the
 * saved playlist and its first entry the saved current bhajan. The player queue is then loaded
 * from the fragment before playback starts.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.renlenia.ssd.Activity.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayAllClickListener implements View.OnClickListener {

    public final AlbumDescriptionFragment fragment;

    @Override
    public void onClick(View v) {
        AlbumDescriptionFragment fragment = this.fragment;
        JSONArray array = fragment.albumJson.optJSONArray("bhajans");

        Log.d("Test", MiscUtils.newStringBuilder("BtnPlay=Data=").append(array.length()).toString());

        // An empty array leaves the playlist, queue and player untouched.
        if (array.length() > 0) {
            JSONObject jSONObject = array.optJSONObject(0);
            PrefsHelper.savePlaylist(fragment.getContext(), array.toString());
            PrefsHelper.saveCurrentBhajan(fragment.getContext(), jSONObject.toString());

            HomeActivity.showPauseIcon();

            // The player's playlist is set from fragment.songs before entry 0 is read from it, so
            // songs must line up with the bhajans array.
            HomeActivity.setPlaylist(fragment.songs);
            HomeActivity.showQueue(fragment.getContext(), array);
            JcPlayerView jcPlayerView = HomeActivity.jcPlayerView;
            jcPlayerView.playAudio((JcAudio) jcPlayerView.getMyPlaylist().get(0));
        }
    }

    public PlayAllClickListener(AlbumDescriptionFragment fragment) {
        this.fragment = fragment;
    }
}
