/*
 * When run, passes its captured timestamp to the owner host's tracker, then clears the owner's
 * pendingTask so no task is left recorded as pending.
 */
package unnamed;

public final class DelayedCancelTask implements Runnable {
    public final DelayedCancelOwner owner;
    public final long timestampMillis;

    public DelayedCancelTask(DelayedCancelOwner owner, long timestampMillis) {
        this.owner = owner;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public final void run() {
        this.owner.host.getTracker().update(this.timestampMillis);
        this.owner.pendingTask = null;
    }
}
