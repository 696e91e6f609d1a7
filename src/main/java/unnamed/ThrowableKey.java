package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Weak key for a throwable, compared by identity of the throwable it holds. */
public final class ThrowableKey extends WeakReference<Throwable> {
    public final int hash;

    public ThrowableKey(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
        hash = System.identityHashCode(throwable);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A key whose throwable has been collected equals only itself.
        return other instanceof ThrowableKey && get() != null && get() == ((ThrowableKey) other).get();
    }
}
