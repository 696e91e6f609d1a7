package unnamed;

import android.os.SystemClock;

import javax.inject.Provider;

/** Provides the clock of time since boot. */
public final class UptimeModule implements Provider {
    public static final class Holder {
        public static final UptimeModule INSTANCE = new UptimeModule();
    }

    /** Milliseconds since boot. */
    public static final class UptimeClock implements x30, Logger2 {
        @Override
        public long a() {
            return SystemClock.elapsedRealtime();
        }

        @Override
        public long getTime() {
            return SystemClock.elapsedRealtime();
        }
    }

    @Override
    public Object get() {
        return new UptimeClock();
    }
}
