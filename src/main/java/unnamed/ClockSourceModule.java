/*
 * Provides a scheduler configuration built on the clock from the given provider.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;
import java.util.HashMap;

import javax.inject.Provider;

/** Provides the scheduler configuration on the given clock. */
public final class ClockSourceModule implements Provider<StorageConfig> {
    public final Provider clockProvider;

    public ClockSourceModule(Provider clockProvider) {
        this.clockProvider = clockProvider;
    }

    @Override
    public StorageConfig get() {
        // Each call builds a new SchedulerConfig with an empty map. The provider's result is cast
        // to Clock, so it must provide one.
        return new SchedulerConfig((Clock) clockProvider.get(), new HashMap<>());
    }
}
