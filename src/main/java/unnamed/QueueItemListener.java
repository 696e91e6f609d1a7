package unnamed;

import android.util.Log;
import android.view.View;

import com.example.jean.jcplayer.model.JcAudio;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import org.json.JSONObject;

/**
 * The play queue's listener, which HomeActivity supplies: a row plays the playlist's item at the
 * same index (the queue and the playlist are parallel), "more" opens the bhajan's sheet, and a
 * signed-out like shows the dialog whose cancel opens NoInternetFragment, as the lists do.
 */
public class QueueItemListener implements SongQueueAdapter.QueueActionListener {
    public final HomeActivity activity;

    public QueueItemListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayClicked(JSONObject song, int index) {
        Log.d("Test", "queue-onPlayClicked-" + index);
        HomeActivity.showPauseIcon();
        HomeActivity.jcPlayerView.playAudio((JcAudio) HomeActivity.jcPlayerView.getMyPlaylist().get(index));
    }

    @Override
    public void onNotLoggedIn() {
        new NoInternetDialog(activity, new NoInternetDialog.CancelListener() {
            @Override
            public void onCancel() {
                HomeActivity.fullPlayerLayout.setVisibility(View.GONE);
                NoInternetFragment fragment = new NoInternetFragment();
                MiscUtils.putArgumentsInFragment("from", "no internet", fragment);
                MiscUtils.reportFragmentView(activity.getSupportFragmentManager().beginTransaction(), R.id.frame1, fragment, NoInternetFragment.class);
            }
        });
    }

    @Override
    public void onMoreClicked(JSONObject song, int index) {
        HomeActivity.toggleBottomSheet(activity, song.toString());
    }
}
