package unnamed;

import javax.inject.Provider;

/**
 * A provider that caches the value of another provider on first use, subsequent calls to
 * {@link #get()} will return the cached object. This is doing double-checked locking and
 * throwing away the reference to provider to allow it to be garbage collected.
 */
public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider provider;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(Provider provider) {
        this.provider = provider;
    }

    public static <P extends Provider<T>, T> Provider<T> wrap(P provider) {
        // do NOT wrap a wrapped provider again!
        return (provider instanceof ScopedProvider)
                ? (Provider<T>) provider
                : new ScopedProvider(provider);
    }

    /**
     * A re-entrant get() that already stored a value may only return that same object. A different
     * result means a dependency cycle.
     */
    public static Object checkNotRecursive(Object oldInstance, Object newInstance) {
        boolean alreadyInitialized = oldInstance != UNINITIALIZED;
        if (alreadyInitialized && oldInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively "
                    + "returning different results: " + oldInstance + " & " + newInstance + ". "
                    + "This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    @Override
    public Object get() {
        Object result = instance;
        // The unlocked read is the fast path. The second read inside the lock stops two threads
        // from both calling the delegate.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // This call can re-enter get() on the same thread, because synchronized is
                    // reentrant. That is why instance is checked again before it is stored.
                    result = provider.get();
                    instance = checkNotRecursive(instance, result);
                    /* Null out field to release reference to delegate provider. */
                    provider = null;
                }
            }
        }

        return result;
    }
}
