/*
 * Cancels a delayed task still waiting on the owner's handler and, when the config flag is on,
 * clears the store's pending flag.
 */
package unnamed;

public final class PendingActionController {
    public DelayedLogTask pendingRunnable;
    public final HandlerHolder owner;

    public final void cancel() {
        this.owner.checkState();
        DelayedLogTask pending = this.pendingRunnable;
        if (pending != null) {
            this.owner.handler.removeCallbacks(pending);
        }
        // The flag is cleared even when no task was pending.
        if (this.owner.host.config.isEnabled(null, ConfigKeys.PENDING_ACTION_FLAG)) {
            this.owner.host.store().pendingFlag.set(false);
        }
    }

    public PendingActionController(HandlerHolder owner) {
        this.owner = owner;
    }
}
