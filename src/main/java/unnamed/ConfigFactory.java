package unnamed;

import android.content.Context;

public final class ConfigFactory implements wg2 {
    public final wg2<Context> contextProvider;

    public final wg2<String> stringProvider;

    public final wg2<Integer> intProvider;

    public ConfigFactory(wg2<Context> contextProvider, wg2<String> stringProvider, wg2<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    /**
     * Every get() reads all three providers again and builds a new ConfigProvider. Nothing is
     * cached. Unboxing a null Integer throws NullPointerException.
     */
    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        String value = this.stringProvider.get();
        int intValue = this.intProvider.get().intValue();
        return new ConfigProvider(context, value, intValue);
    }
}
