// Small replacement for the JcPlayer library's player view, which no registry serves here.
// Written from the app's callers: it holds the playlist it is given, plays an item of it
// through android.media.MediaPlayer, pauses, resumes, stops, and reports what plays.
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.example.jean.jcplayer.model.JcAudio;

import java.util.ArrayList;
import java.util.List;

public class JcPlayerView extends FrameLayout {
    private final List<JcAudio> playlist = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private JcAudio currentAudio;
    private boolean prepared;
    private boolean paused;

    public JcPlayerView(Context context) {
        super(context);
    }

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JcPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the playlist; getMyPlaylist() returns its items in this order. */
    public void setPlaylist(List<? extends JcAudio> audios) {
        playlist.clear();
        playlist.addAll(audios);
    }

    public List<JcAudio> getMyPlaylist() {
        return playlist;
    }

    public JcAudio getCurrentAudio() {
        return currentAudio;
    }

    /** Stops what plays and plays the given item; when it ends, the next item of the playlist follows. */
    public void playAudio(JcAudio audio) {
        release();
        currentAudio = audio;
        prepared = false;
        paused = false;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(mp -> {
            if (mp == mediaPlayer) {
                prepared = true;
                if (!paused) {
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(mp -> {
            int next = playlist.indexOf(currentAudio) + 1;
            if (mp == mediaPlayer && next > 0 && next < playlist.size()) {
                playAudio(playlist.get(next));
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.d("JcPlayerView", "error " + what + "/" + extra + " playing " + audio.path);
            if (mp == mediaPlayer) {
                release();
            }
            return true;
        });
        try {
            player.setDataSource(audio.path);
            player.prepareAsync();
        } catch (Exception e) {
            Log.d("JcPlayerView", "cannot play " + audio.path, e);
            release();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** True after pause() until resume(), while an item is loaded. */
    public boolean isPaused() {
        return mediaPlayer != null && paused;
    }

    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        paused = true;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Goes on from where pause() stopped (or replays an ended item); one still loading starts once ready. */
    public void resume() {
        if (mediaPlayer == null) {
            return;
        }
        paused = false;
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /** Stops playback and lets the player go; nothing is current afterwards. */
    public void kill() {
        release();
        currentAudio = null;
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        paused = false;
    }
}
