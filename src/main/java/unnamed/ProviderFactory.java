/*
 * Creates a new BackendRegistry on each get call. The context and logger settings are pulled from
 * the two injected providers at that moment, not when the factory is built.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<ServiceLoggers> settingsProvider;

    public ProviderFactory(Provider<Context> contextProvider, Provider<ServiceLoggers> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        return new BackendRegistry(this.contextProvider.get(), (ServiceLoggers) this.settingsProvider.get());
    }
}
