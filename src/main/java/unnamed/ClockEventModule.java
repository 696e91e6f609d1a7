package unnamed;

import javax.inject.Provider;

/** Provides the schema version of the event database. */
public final class ClockEventModule implements Provider<Integer> {
    public static final class Holder {
        public static final ClockEventModule INSTANCE = new ClockEventModule();
    }

    @Override
    public Integer get() {
        return 4;
    }
}
