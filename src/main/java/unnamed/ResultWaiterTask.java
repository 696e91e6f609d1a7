/*
 * Stores the host's config string for its app id and ConfigKeys.LOOKUP_KEY in the shared
 * AtomicReference under that reference's monitor, notifying in finally so a waiter wakes even if
 * the lookup throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiterTask implements Runnable {
    public final AppContext owner;
    public final AtomicReference result;

    public ResultWaiterTask(AppContext owner, AtomicReference atomicReference) {
        this.owner = owner;
        this.result = atomicReference;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                this.result.set(this.owner.host.config.getString(this.owner.host.getIdentity().getAppId(), ConfigKeys.LOOKUP_KEY));
            } finally {
                // Wakes the thread waiting on the reference.
                this.result.notify();
            }
        }
    }
}
