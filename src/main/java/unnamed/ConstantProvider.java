/*
 * Serves the shared SessionStore.instance through an injection Provider, failing with the message
 * below if that static is still null when get runs.
 */
package unnamed;

import javax.inject.Provider;

public final class ConstantProvider implements Provider {
    public static final class Holder {
        public static final ConstantProvider INSTANCE = new ConstantProvider();
    }

    @Override
    public Object get() {
        SessionStore store = SessionStore.instance;
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
