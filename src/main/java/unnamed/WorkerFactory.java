/*
 * A provider that builds a new EventDispatcher on every get(), taking an executor, value lookup,
 * storage controller, event store and result runner from their own providers at that moment.
 */
package unnamed;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class WorkerFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<ValueLookup> configProvider;
    public final Provider<StorageController> storageProvider;
    public final Provider<EventStore> handlerProvider;
    public final Provider<ResultRunner> loggerProvider;

    @Override
    public Object get() {
        // Nothing is cached here, so each call returns a separate dispatcher built from fresh
        // provider results.
        return new EventDispatcher(this.executorProvider.get(), this.configProvider.get(), this.storageProvider.get(), this.handlerProvider.get(), this.loggerProvider.get());
    }

    public WorkerFactory(Provider<Executor> executorProvider, Provider<ValueLookup> configProvider, Provider<StorageController> storageProvider, Provider<EventStore> handlerProvider, Provider<ResultRunner> loggerProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.handlerProvider = handlerProvider;
        this.loggerProvider = loggerProvider;
    }
}
