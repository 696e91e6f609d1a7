/*
 * Runs one step of a sleep-timer countdown. Each run reloads the remaining milliseconds from
 * preferences; while the timer is enabled, it logs the remaining time, subtracts one interval and
 * saves the result. Once the remaining time is zero or below and the sleep-timer flag is "1", it
 * stops playback and clears the flag. Preferences carry the countdown between runs, and the task
 * reposts itself on the timer's handler after every interval for as long as a stored value exists.
 */
package unnamed;

import android.util.Log;

import com.renlenia.ssd.Activity.HomeActivity;

public class SleepTimerTask implements Runnable {
    public final SleepTimer timer;

    public SleepTimerTask(SleepTimer sleepTimer) {
        this.timer = sleepTimer;
    }

    @Override
    public void run() {
        // An empty stored value ends the loop, because nothing is reposted; clearing that
        // preference stops the task.
        if (!PrefsHelper.getSleepTimerRemaining(this.timer.context).isEmpty()) {
            // The stored value must be numeric, or Long.parseLong throws NumberFormatException.
            this.timer.remainingMillis = Long.parseLong(PrefsHelper.getSleepTimerRemaining(this.timer.context));
            long remainingSeconds = this.timer.remainingMillis / 1000;
            if (this.timer.isEnabled) {
                int hours;
                int remainingPartMillis;
                String formatedHours;
                int minutes;
                StringBuilder append;
                String formatedSeconds;
                // The flag is set to "0" after stopping, so playback is stopped once; later runs
                // still repost but skip the stop.
                if (this.timer.remainingMillis <= 0) {
                    Log.d("status", MiscUtils.newStringBuilder("done:getisSleepTimerOn:").append(PrefsHelper.getSleepTimerOn(this.timer.context)).toString());
                    if (PrefsHelper.getSleepTimerOn(this.timer.context).equalsIgnoreCase("1")) {
                        HomeActivity.stopPlayback();
                        PrefsHelper.setSleepTimerOn(this.timer.context, "0");
                    }
                } else {
                    PrefsHelper.setSleepTimerRemaining(this.timer.context, String.valueOf(this.timer.remainingMillis));
                    append = new StringBuilder().append(remainingSeconds).append(" seconds remain\t\t");
                    // Example: 3,725,000 ms gives hours 1 and a remainder of 125,000 ms, which
                    // gives minutes 2 and seconds 5, padded to "05".
                    hours = (int) (this.timer.remainingMillis / 3600000);
                    remainingPartMillis = (int) (this.timer.remainingMillis % 3600000);
                    formatedHours = "";
                    if (hours > 0) {
                        formatedHours = MiscUtils.concatIntString(hours, ":");
                    }
                    minutes = remainingPartMillis / 60000;
                    remainingSeconds = (long) ((remainingPartMillis % 60000) / 1000);
                    formatedSeconds = remainingSeconds < 10 ? MiscUtils.concatWithInt("0", (int) remainingSeconds) : MiscUtils.concatWithInt("", (int) remainingSeconds);
                    Log.d("status", append.append(new StringBuilder().append(formatedHours).append(minutes).append(":").append(formatedSeconds).toString()).toString());
                    // The interval is subtracted and saved after logging, so the next run reads
                    // the reduced value from preferences.
                    this.timer.remainingMillis -= this.timer.intervalMillis;
                    PrefsHelper.setSleepTimerRemaining(this.timer.context, String.valueOf(this.timer.remainingMillis));
                }
            } else {
                Log.d("status", remainingSeconds + " seconds remain and timer has stopped!");
            }
            this.timer.handler.postDelayed(this, this.timer.intervalMillis);
        }
    }
}
