/*
 * Provider that builds a new DataManager on each get call from the context, pending-event store
 * and storage config supplied by the injected providers. Each call asks all four providers for a
 * value, so whether those values are shared depends on how those providers are scoped.
 */
package unnamed;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

public final class ServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<PendingEventStore> settingsProvider;
    public final Provider<StorageConfig> configProvider;
    public final Provider<Clock> timeProvider;


    public ServiceFactory(Provider<Context> contextProvider,
                                 Provider<PendingEventStore> settingsProvider, Provider<StorageConfig> configProvider,
                                 Provider<Clock> timeProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public Object get() {
        // The providers are queried in declaration order, so any side effects of their get calls
        // happen in that order.
        Context context = contextProvider.get();
        PendingEventStore settingsManager = settingsProvider.get();
        StorageConfig lastEngagementFlags = configProvider.get();
        Clock eventStore = timeProvider.get();
        DataManager dataManager = new DataManager(context, settingsManager, lastEngagementFlags);
        SafeParcelHelpers.p(dataManager, "Cannot return null from a non-@Nullable @Provides method");
        return dataManager;
    }
}
