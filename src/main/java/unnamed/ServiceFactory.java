package unnamed;

import android.content.Context;

/**
 * Provider that builds a new DataManager on every get(). Nothing is cached here.
 */
public final class ServiceFactory implements wg2 {
    public final wg2<Context> contextProvider;
    public final wg2<b30> settingsProvider;
    public final wg2<StorageConfig> configProvider;
    public final wg2<Logger2> timeProvider;


    public ServiceFactory(wg2<Context> contextProvider,
                                 wg2<b30> settingsProvider, wg2<StorageConfig> configProvider,
                                 wg2<Logger2> timeProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public Object get() {
        // Each call pulls a fresh value from all four providers, in this order, before
        // constructing the DataManager.
        Context context = contextProvider.get();
        b30 settingsManager = settingsProvider.get();
        StorageConfig lastEngagementFlags = configProvider.get();
        Logger2 eventStore = timeProvider.get();
        DataManager dataManager = new DataManager(context, settingsManager, lastEngagementFlags);
        // The message states the rule: this provider must never return null.
        mi.p(dataManager, "Cannot return null from a non-@Nullable @Provides method");
        return dataManager;
    }
}
