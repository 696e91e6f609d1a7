/*
 * Builds a graph of providers from a Context, each factory receiving providers created before it.
 * The constructor must create them in dependency order: reordering its lines would hand a factory
 * a field that is still null. The executor, clockSourceProvider2, eventBusProvider and
 * runtimeProvider are wrapped with ScopedProvider. runtimeProvider is assembled last from the
 * scheduler, worker and initializer providers.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class AppComponent extends DelegatingCloseable {
    public Provider<StorageConfig> clockSourceProvider;
    public Provider<Context> contextProvider;
    /**
     * A field initializer runs before the constructor body, so executorProvider already holds a
     * value when the later factories receive it.
     */
    public Provider<Executor> executorProvider = ScopedProvider.wrap(ExecutorModule.Holder.INSTANCE);
    public Provider<EventRuntime> runtimeProvider;
    public Provider schedulingModule;
    public Provider clockSourceProvider2;
    public Provider eventStoreProvider;
    public Provider<RetryStore> workerProvider;
    public Provider<EventDispatcher> schedulerProvider;
    public Provider<EventStore> eventBusProvider;
    public Provider uploaderProvider;
    public Provider<WorkInitializer> initializerProvider;

    public AppComponent(final Context context, final ComponentBuilder builder) {
        // The context is checked before contextProvider is built, since every context-based
        // provider below is built on it.
        Preconditions.checkNotNull(context, "instance cannot be null");
        this.contextProvider = new ContextModule(context);
        this.schedulingModule = new SchedulingModule(this.contextProvider, TimeModule.Holder.INSTANCE, UptimeModule.Holder.INSTANCE);
        this.clockSourceProvider2 = ScopedProvider.wrap(new ProviderFactory(this.contextProvider, this.schedulingModule));
        this.eventStoreProvider = new ConfigFactory(this.contextProvider, ConfigModule.Holder.INSTANCE, ClockEventModule.Holder.INSTANCE);
        // This one provider is later passed twice to several factories, cast to raw Provider so it
        // can fill parameters of different declared types.
        this.eventBusProvider = ScopedProvider.wrap(new CompositeFactory(TimeModule.Holder.INSTANCE, UptimeModule.Holder.INSTANCE, ConstantProvider.Holder.INSTANCE, this.eventStoreProvider));
        this.clockSourceProvider = new ClockSourceModule(TimeModule.Holder.INSTANCE);
        this.uploaderProvider = new ServiceFactory(this.contextProvider, (Provider) this.eventBusProvider, this.clockSourceProvider, UptimeModule.Holder.INSTANCE);
        // Depends on executorProvider, clockSourceProvider2, uploaderProvider and
        // eventBusProvider, so it must come after all of them.
        this.schedulerProvider = new WorkerFactory(this.executorProvider, this.clockSourceProvider2, this.uploaderProvider, (Provider) this.eventBusProvider, (Provider) this.eventBusProvider);
        this.workerProvider = new WorkerModule(this.contextProvider, this.clockSourceProvider2, (Provider) this.eventBusProvider, this.uploaderProvider, this.executorProvider, (Provider) this.eventBusProvider, TimeModule.Holder.INSTANCE);
        this.initializerProvider = new BackendFactory(this.executorProvider, (Provider) this.eventBusProvider, this.uploaderProvider, (Provider) this.eventBusProvider);
        // Built last because it consumes schedulerProvider, workerProvider and initializerProvider
        // created on the lines above.
        this.runtimeProvider = ScopedProvider.wrap(new RuntimeModule(TimeModule.Holder.INSTANCE, UptimeModule.Holder.INSTANCE, (Provider) this.schedulerProvider, this.workerProvider, this.initializerProvider));
    }
}
