package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Weak key for a throwable, compared by identity of the throwable it holds. */
public final class ThrowableKey extends WeakReference<Throwable> {
    public ThrowableKey(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
    }
}
