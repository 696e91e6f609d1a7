/*
 * Reads the stored current bhajan as JSON, shows its title, album and cover, pauses HomeActivity's
 * shared player if it is playing, and plays the bhajan's Location through a MediaPlayer of its
 * own. A local path is used as it is; anything else is fetched from the media host. Playback
 * starts only from the play button. Each time the button resumes playback, updateProgress runs; it
 * moves the seek bar and the elapsed time and re-posts progressUpdater every second while the
 * player runs. onDestroy removes the pending update before releasing the player.
 */
package com.renlenia.ssd.Activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.renlenia.ssd.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import unnamed.ApiClient2;
import unnamed.PlaybackPreparedListener;
import unnamed.PrefsHelper;

/**
 * The full player the drawer's "PlayMusic" opens (extras FROM="home_side", isHome=1): it plays the
 * bhajan last chosen in any list (the stored current bhajan) through its own MediaPlayer, with a
 * seek bar, the elapsed and total time and a play/pause button. The mini player is paused while
 * this one plays, so only one sounds.
 */
public class PlaySongActivity extends AppCompatActivity {
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public ImageView btnPlay;
    public TextView tvTotalTime, tvCurrentTime, tvSongName, tvAlbumName;
    public final Handler handler = new Handler();
    /**
     * Calls back into updateProgress, which decides whether to post this runnable again, so the
     * loop ends by itself once playback stops.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_song);
        Log.d("Test", "PlaySong-FROM=" + getIntent().getStringExtra("FROM") + " isHome=" + getIntent().getIntExtra("isHome", 0));
        seekBar = findViewById(R.id.seekBar);
        btnPlay = findViewById(R.id.btnPlay);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        tvCurrentTime = findViewById(R.id.tvCurrentTime);
        tvSongName = findViewById(R.id.tvPlayerSongName);
        tvAlbumName = findViewById(R.id.tvPlayerAlbumName);

        JSONObject bhajan;
        try {
            // If the stored value does not parse as a JSON object, only the message is shown and
            // mediaPlayer stays null. onDestroy allows for that.
            bhajan = new JSONObject(PrefsHelper.getCurrentBhajan(this));
        } catch (JSONException e) {
            tvSongName.setText("Nothing played yet");
            return;
        }
        tvSongName.setText(bhajan.optString("Bhajan"));
        tvAlbumName.setText(bhajan.optString("Album"));
        String host = ApiClient2.host("https://www.media-host.example/");
        Glide.with(this).load((host + bhajan.optString("BhajanCoverImagePath")).replaceAll(" ", "%20"))
                .error(R.drawable.app_icon).into((ImageView) findViewById(R.id.ivPlayerCover));

        // The mini player's icon is switched to play as well, so it matches the paused shared
        // player.
        if (HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.isPlaying()) {
            HomeActivity.jcPlayerView.pause();
            HomeActivity.playPauseIcon.setImageResource(R.drawable.img_play);
        }
        // A downloaded bhajan's Location is already a file path; others are on the media host.
        String location = bhajan.optString("Location");
        mediaPlayer = new MediaPlayer();
        // Both listeners are set before prepareAsync, so the prepared and completion callbacks
        // cannot be missed.
        mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                btnPlay.setImageResource(R.drawable.img_play);
            }
        });
        try {
            // A path starting with "/" is played as a file. Otherwise spaces become %20; for
            // example "Album 1/a b.mp3" becomes host + "Album%201/a%20b.mp3". On failure the
            // method returns before the button gets its listener, so the button does nothing.
            mediaPlayer.setDataSource(location.startsWith("/") ? location : (host + location).replaceAll(" ", "%20"));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.d("Test", "PlaySong-cannot play " + location, e);
            return;
        }
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    btnPlay.setImageResource(R.drawable.img_play);
                } else {
                    mediaPlayer.start();
                    btnPlay.setImageResource(R.drawable.pause_icon);
                    // Resuming restarts the one-second loop, which stopped when playback paused.
                    updateProgress();
                }
            }
        });
    }

    /** Shows where playback stands, and again every second while it plays. */
    public void updateProgress() {
        // Dropping any pending update first keeps at most one queued, whether the call comes from
        // the button or from the runnable.
        handler.removeCallbacks(progressUpdater);
        // The seek bar's progress is the position in milliseconds, the same unit formatTime takes.
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        tvCurrentTime.setText(formatTime(mediaPlayer.getCurrentPosition()));
        if (mediaPlayer.isPlaying()) {
            handler.postDelayed(progressUpdater, 1000);
        }
    }

    /** Milliseconds as minutes and two-digit seconds, e.g. 125000 as "2:05". */
    public String formatTime(int ms) {
        // Integer division drops the part-second; for example 59999 gives 59 seconds, shown as
        // "0:59". Locale.ROOT keeps the digits ASCII on any device locale.
        int seconds = ms / 1000;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onDestroy() {
        // The update is removed before release, so progressUpdater never reads the position of a
        // released player.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
