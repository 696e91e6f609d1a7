/*
 * Builds a new ServiceLoggers on each get from a context and two clocks, each taken from its own
 * provider.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

/** Provides what backends are created with: the context and the two clocks. */
public final class SchedulingModule implements Provider<ServiceLoggers> {
    public final Provider<Context> contextProvider;
    /**
     * Both clock providers are untyped, so get casts their values to Clock; a value of another
     * type fails there with ClassCastException.
     */
    public final Provider wallClockProvider;
    public final Provider monotonicClockProvider;

    public SchedulingModule(Provider<Context> contextProvider, Provider wallClockProvider, Provider monotonicClockProvider) {
        this.contextProvider = contextProvider;
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
    }

    @Override
    public ServiceLoggers get() {
        return new ServiceLoggers(contextProvider.get(), (Clock) wallClockProvider.get(), (Clock) monotonicClockProvider.get());
    }
}
