/*
 * Builds a new RetryStore on each get(), taking fresh values from the context, event-store, guard,
 * scheduler and clock providers. One event-store object fills two constructor roles, so whatever
 * eventStoreProvider yields must implement both RetryStore.Events and RetryStore.Store, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

/** Provides the uploader, built from the context, the event store, the scheduler and the clock. */
public final class WorkerModule implements Provider<RetryStore> {
    public final Provider<Context> contextProvider;
    public final Provider backendRegistryProvider;
    public final Provider eventStoreProvider;
    public final Provider schedulerProvider;
    public final Provider executorProvider;
    public final Provider guardProvider;
    public final Provider clockProvider;

    public WorkerModule(Provider<Context> contextProvider, Provider backendRegistryProvider, Provider eventStoreProvider, Provider schedulerProvider, Provider executorProvider, Provider guardProvider, Provider clockProvider) {
        this.contextProvider = contextProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public RetryStore get() {
        // The store is fetched once and passed twice, so both roles get the same instance and not
        // two separate provider results.
        Object store = eventStoreProvider.get();
        return new RetryStore(contextProvider.get(), (RetryStore.Events) store, (RetryStore.Store) store,
                (RetryStore.Guard) guardProvider.get(), (TaskScheduler) schedulerProvider.get(), (Clock) clockProvider.get());
    }
}
