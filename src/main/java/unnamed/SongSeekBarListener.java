package unnamed;

import android.widget.SeekBar;

import com.renlenia.ssd.Activity.PlaySongActivity;

/**
 * The full player's seek bar: a drag by the user moves playback to that point; changes made by
 * updateProgress only move the bar.
 */
public class SongSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlaySongActivity activity;

    public SongSeekBarListener(PlaySongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.mediaPlayer.seekTo(progress);
            activity.tvCurrentTime.setText(activity.formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
