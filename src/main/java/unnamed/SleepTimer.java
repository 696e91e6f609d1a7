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
}
