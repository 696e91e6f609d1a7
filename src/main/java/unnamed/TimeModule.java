/*
 * A javax.inject Provider whose get builds a new WallClock on each call. Holder keeps one shared
 * instance of the provider itself.
 */
package unnamed;

import javax.inject.Provider;

/** Provides the wall clock. */
public final class TimeModule implements Provider {
    public static final class Holder {
        public static final TimeModule INSTANCE = new TimeModule();
    }

    /** Milliseconds since the epoch. */
    public static final class WallClock extends SystemTimeProvider {
        @Override
        public long getTime() {
            return System.currentTimeMillis();
        }
    }

    @Override
    public Object get() {
        return new WallClock();
    }
}
