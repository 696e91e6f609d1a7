/*
 * Builds a new EventRuntime on each get from two clocks, a scheduler, an uploader and a work
 * initializer, each taken from its own provider.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

/** Provides the transport runtime. */
public final class RuntimeModule implements Provider<EventRuntime> {
    /**
     * The first three providers are untyped, so get casts their values to Clock, Clock and
     * Scheduler; a value of another type fails there with ClassCastException.
     */
    public final Provider eventClockProvider;
    public final Provider uptimeClockProvider;
    public final Provider schedulerProvider;
    public final Provider<RetryStore> uploaderProvider;
    public final Provider<WorkInitializer> initializerProvider;

    public RuntimeModule(Provider eventClockProvider, Provider uptimeClockProvider, Provider schedulerProvider, Provider<RetryStore> uploaderProvider, Provider<WorkInitializer> initializerProvider) {
        this.eventClockProvider = eventClockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
        this.schedulerProvider = schedulerProvider;
        this.uploaderProvider = uploaderProvider;
        this.initializerProvider = initializerProvider;
    }

    @Override
    public EventRuntime get() {
        // Every provider is asked again on each call.
        return new EventRuntime((Clock) eventClockProvider.get(), (Clock) uptimeClockProvider.get(), (Scheduler) schedulerProvider.get(),
                uploaderProvider.get(), initializerProvider.get());
    }
}
