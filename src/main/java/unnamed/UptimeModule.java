/*
 * Hands out a Clock that reads SystemClock.elapsedRealtime, so times count from boot and keep
 * running through deep sleep.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

/** Provides the clock of time since boot. */
public final class UptimeModule implements Provider {
    public static final class Holder {
        public static final UptimeModule INSTANCE = new UptimeModule();
    }

    /** Milliseconds since boot. */
    public static final class UptimeClock implements Clock {
        @Override
        public long getTime() {
            return SystemClock.elapsedRealtime();
        }
    }

    @Override
    public Object get() {
        // Each call builds a new UptimeClock; it keeps no state, so every instance reads the same
        // time.
        return new UptimeClock();
    }
}
