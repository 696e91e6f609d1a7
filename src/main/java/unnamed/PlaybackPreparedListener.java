/*
 * Runs once the song's MediaPlayer is prepared. It starts playback, sizes the seek bar to the
 * track duration in milliseconds and starts progress updates. If the player is playing, it also
 * switches the button to pause and shows the total time.
 */
package unnamed;

import android.media.MediaPlayer;

import com.renlenia.ssd.Activity.PlaySongActivity;
import com.renlenia.ssd.R;

public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlaySongActivity activity;

    public PlaybackPreparedListener(PlaySongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.mediaPlayer.start();
        activity.seekBar.setMax(activity.mediaPlayer.getDuration());
        activity.mediaPlayer.start();
        activity.updateProgress();

        if (activity.mediaPlayer.isPlaying()) {
            activity.btnPlay.setImageResource(R.drawable.pause_icon);
            activity.tvTotalTime.setText(activity.formatTime(activity.mediaPlayer.getDuration()));
        }

        // The seek listener is attached only here, after preparation, so the player is prepared
        // before any seek reaches it.
        activity.seekBar.setOnSeekBarChangeListener(new SongSeekBarListener(activity));
    }
}
