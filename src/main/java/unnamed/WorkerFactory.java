package unnamed;

import java.util.concurrent.Executor;

public final class WorkerFactory implements wg2 {
    public final wg2<Executor> executorProvider;
    public final wg2<ValueLookup> configProvider;
    public final wg2<StorageController> storageProvider;
    public final wg2<EventStore> handlerProvider;
    public final wg2<ResultRunner> loggerProvider;

    /**
     * Builds a new EventDispatcher on every call, taking one value from each provider. The
     * argument order must match EventDispatcher's constructor.
     */
    @Override
    public Object get() {
        return new EventDispatcher(this.executorProvider.get(), this.configProvider.get(), this.storageProvider.get(), this.handlerProvider.get(), this.loggerProvider.get());
    }

    public WorkerFactory(wg2<Executor> executorProvider, wg2<ValueLookup> configProvider, wg2<StorageController> storageProvider, wg2<EventStore> handlerProvider, wg2<ResultRunner> loggerProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.handlerProvider = handlerProvider;
        this.loggerProvider = loggerProvider;
    }
}
