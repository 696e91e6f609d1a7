package unnamed;

import javax.inject.Provider;

/** Provides the name of the event database. */
public final class ConfigModule implements Provider<String> {
    public static final class Holder {
        public static final ConfigModule INSTANCE = new ConfigModule();
    }

    @Override
    public String get() {
        return "com.google.android.datatransport.events";
    }
}
