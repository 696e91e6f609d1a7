/*
 * Reads one configuration setting for the owner's app id, stores it in a shared AtomicReference,
 * then wakes a thread waiting on that reference. Holding the reference's lock makes the set and
 * the notify one step for the waiter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FutureResultRunnable implements Runnable {
    public final AtomicReference resultRef;
    public final AnalyticsHost owner;

    public FutureResultRunnable(AnalyticsHost owner, AtomicReference atomicReference) {
        this.owner = owner;
        this.resultRef = atomicReference;
    }

    public final void run() {
        synchronized (this.resultRef) {
            try {
                this.resultRef.set(owner.component.config.getSetting(owner.component.getIdentity().getAppId(), ConfigKeys.TARGET_SETTING));
            } finally {
                // notify sits in finally, so a waiter is woken even when the lookup throws; in
                // that case the reference keeps its previous value.
                this.resultRef.notify();
            }
        }
    }
}
