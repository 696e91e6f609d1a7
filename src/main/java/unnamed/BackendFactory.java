/*
 * Builds a new ServiceBundle on each get() call from four injected providers. It asks each
 * provider for its value at that moment and caches nothing itself.
 */
package unnamed;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class BackendFactory implements Provider{
  public final Provider<Executor> executorProvider;
  public final Provider<EventStore> clockProvider;
  public final Provider<Config> configProvider;
  public final Provider<ResultRunner> storeProvider;

  public BackendFactory(Provider<Executor> executorProvider,
          Provider<EventStore> clockProvider, Provider<Config> configProvider,
          Provider<ResultRunner> storeProvider) {
    this.executorProvider = executorProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Argument order follows the constructor: executor, the EventStore, config, then the
    // ResultRunner.
    return new ServiceBundle(executorProvider.get(), clockProvider.get(), configProvider.get(),
          storeProvider.get());
  }
}
