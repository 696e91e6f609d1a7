/*
 * Toggles the shared player on HomeActivity between playing and paused and swaps the static icon
 * to show the other action; it reads only HomeActivity's static fields, not the activity it was
 * given.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

public class PlayPauseClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public PlayPauseClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (HomeActivity.jcPlayerView.isPlaying()) {
            HomeActivity.jcPlayerView.pause();
            Log.d("Test", "iconPlayPause=7");
            HomeActivity.playPauseIcon.setImageResource(R.drawable.img_play);
        } else {
            Log.d("Test", "iconPlayPause=8");
            HomeActivity.jcPlayerView.resume();
            HomeActivity.playPauseIcon.setImageResource(R.drawable.img_pause);
        }
    }
}
