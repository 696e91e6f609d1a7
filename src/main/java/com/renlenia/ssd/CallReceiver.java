/*
 * Pauses and resumes the player held in HomeActivity's static jcPlayerView in response to
 * phone-state broadcasts. When a call goes off-hook, playing audio is paused and "1" is stored
 * through PrefsHelper.setCallState; otherwise "0" is stored. When the phone goes idle, paused
 * audio resumes only if the default preferences hold "1" under "Call", and the flag is reset to
 * "0". playPauseIcon is switched to match each change.
 */
package com.renlenia.ssd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.renlenia.ssd.Activity.HomeActivity;

import unnamed.PrefsHelper;

public class CallReceiver extends BroadcastReceiver {

    // Pauses playback when a call is answered and resumes it once the call ends.
    @Override
    public void onReceive(Context context, Intent intent) {
        // Off-hook means a call is active, either answered or dialled.
        if (intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            if (HomeActivity.jcPlayerView != null) {
                if (HomeActivity.jcPlayerView.getCurrentAudio() != null) {
                    if (HomeActivity.jcPlayerView.isPlaying()) {
                        PrefsHelper.setCallState(context, "1");
                        HomeActivity.jcPlayerView.pause();

                        HomeActivity.playPauseIcon.setImageResource(R.drawable.img_play);
                    } else {
                        // Records that nothing was playing, so the idle branch will not start
                        // playback.
                        PrefsHelper.setCallState(context, "0");
                    }
                }
            }
        } else if (intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            if (HomeActivity.jcPlayerView != null) {
                if (HomeActivity.jcPlayerView.getCurrentAudio() != null) {
                    if (HomeActivity.jcPlayerView.isPaused()) {
                        // A missing "Call" key reads as "", so playback is not resumed.
                        if (PreferenceManager.getDefaultSharedPreferences(context).getString("Call", "").equals("1")) {
                            HomeActivity.jcPlayerView.resume();
                            PrefsHelper.setCallState(context, "0");

                            HomeActivity.playPauseIcon.setImageResource(R.drawable.img_pause);
                        }
                    }
                }
            }
        } else if (intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            // Nothing to do while ringing.
        }
    }

}
