package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * State of the sleep timer that SleepTimerTask ticks: the remaining time comes from the stored
 * "sleep timer remaining" value on each tick, and at zero playback stops.
 */
public class SleepTimer {
    public Context context;
    public long remainingMillis;
    public boolean isEnabled = true;
    public long intervalMillis = 1000;
    public Handler handler = new Handler();

    public SleepTimer(Context context) {
        this.context = context;
    }

    /**
     * Starts the countdown from the chosen alarm time (AlarmIntervalClickListener stores it):
     * the remaining time and the "on" flag are stored, and ticks that ran before are replaced by
     * one chain of SleepTimerTask. A time never chosen starts nothing.
     */
    public void start() {
        String alarmTime = PrefsHelper.getAlarmTime(context);
        if (alarmTime.isEmpty()) {
            return;
        }
        PrefsHelper.setSleepTimerRemaining(context, alarmTime);
        PrefsHelper.setSleepTimerOn(context, "1");
        isEnabled = true;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new SleepTimerTask(this), intervalMillis);
    }
}
