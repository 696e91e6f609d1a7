package unnamed;

import java.util.concurrent.Executor;

/**
 * Each get() builds a new ServiceBundle from fresh provider values. The argument order is
 * executor, clockProvider, config, then store.
 */
public final class BackendFactory implements wg2{
  public final wg2<Executor> executorProvider;
  public final wg2<EventStore> clockProvider;
  public final wg2<Config> configProvider;
  public final wg2<ResultRunner> storeProvider;

  public BackendFactory(wg2<Executor> executorProvider,
          wg2<EventStore> clockProvider, wg2<Config> configProvider,
          wg2<ResultRunner> storeProvider) {
    this.executorProvider = executorProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    return new ServiceBundle(executorProvider.get(), clockProvider.get(), configProvider.get(),
          storeProvider.get());
  }
}
