/*
 * Measures user engagement and logs it as an "_e" event, with the duration in "_et". Both
 * timestamps start from elapsedRealtime at construction, so the caller's now must come from the
 * same clock. Each recorded event rearms the timer.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.Map;

public final class EngagementTimer {
    public final IntervalTimer timer;
    public final HandlerHolder host;
    public long lastEventTime;
    public long lastEngagementTime;

    public EngagementTimer(HandlerHolder host) {
        this.host = host;
        this.timer = new TimerCallback(this, host.app);
        this.lastEventTime = SystemClock.elapsedRealtime();
        this.lastEngagementTime = this.lastEventTime;
    }

    /**
     * Returns true only when an event is recorded. Unless forced, gaps under 1000 ms are rejected:
     * with lastEventTime 5000 and now 5600, elapsed is 600 and false is returned.
     */
    public final boolean recordEngagement(boolean force, boolean sinceLastEvent, long now) {
        this.host.checkMainThread();
        this.host.checkInitialized();
        ThreadUtils.assertMainThread();
        // The wall-clock timestamp is written before the threshold check, so it updates even when
        // no event is sent. With the session flag on, it updates only while a session is active.
        if (this.host.app.settings.isFlagEnabled(null, ConfigKeys.ENGAGEMENT_SESSION_FLAG)) {
            if (this.host.app.isSessionActive()) {
                PreferenceStore prefs = this.host.app.getPrefs();
                prefs.lastTimestamp.set(System.currentTimeMillis());
            }
        } else {
            PreferenceStore prefs = this.host.app.getPrefs();
            prefs.lastTimestamp.set(System.currentTimeMillis());
        }
        long elapsed = now - this.lastEventTime;
        if (force || elapsed >= 1000) {
            // When sinceLastEvent is false, the duration is measured from the last engagement mark
            // instead, and that mark moves to now.
            if (!sinceLastEvent) {
                elapsed = now - this.lastEngagementTime;
                this.lastEngagementTime = now;
            }
            this.host.app.getLogger().engagementLog.log("Recording user engagement, ms", elapsed);
            Bundle bundle = new Bundle();
            bundle.putLong("_et", elapsed);
            Map eventParams = this.host.app.getEventRecords().getEventParams(!this.host.app.settings.isDebugEnabled());
            DelayedCancelOwner.addParamsToBundle(eventParams, bundle, true);
            // With the first-engagement flag off, every call logs the event and sinceLastEvent
            // calls add "_fr"=1. With it on, sinceLastEvent calls log nothing but still reset the
            // timer.
            if (!this.host.app.settings.isFlagEnabled(null, ConfigKeys.FIRST_ENGAGEMENT_FLAG) && sinceLastEvent) {
                bundle.putLong("_fr", 1);
            }
            if (!this.host.app.settings.isFlagEnabled(null, ConfigKeys.FIRST_ENGAGEMENT_FLAG) || !sinceLastEvent) {
                this.host.app.getEventService().logEvent("auto", "_e", bundle);
            }
            this.lastEventTime = now;
            // Reset then start rearms the timer for 3,600,000 ms, which is one hour.
            this.timer.reset();
            this.timer.start(3600000);
            return true;
        }
        InternalLogger internalLogger = this.host.app.getLogger().engagementLog;
        internalLogger.log("Screen exposed for less than 1000 ms. Event not sent. time", elapsed);
        return false;
    }
}
