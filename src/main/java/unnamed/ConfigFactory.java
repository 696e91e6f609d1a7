/*
 * A Provider that builds a new ConfigProvider on every get from the current values of its context,
 * string and integer providers; a null Integer makes the unboxing throw a NullPointerException.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class ConfigFactory implements Provider {
    public final Provider<Context> contextProvider;

    public final Provider<String> stringProvider;

    public final Provider<Integer> intProvider;

    public ConfigFactory(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        String value = this.stringProvider.get();
        int intValue = this.intProvider.get().intValue();
        return new ConfigProvider(context, value, intValue);
    }
}
