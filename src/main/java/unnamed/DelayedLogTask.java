/*
 * Defers work through the host's scheduler and carries a start time and a delay for the task it
 * posts.
 */
package unnamed;

public final class DelayedLogTask implements Runnable {
    public final PendingActionController owner;
    public final long startTime;
    public final long delay;

    public DelayedLogTask(PendingActionController owner, long startTime, long delay) {
        this.owner = owner;
        this.startTime = startTime;
        this.delay = delay;
    }

    @Override
    public final void run() {
        // Nothing runs here directly. The task wraps itself in an AppBackgroundTask and posts that
        // to the scheduler reached through the owner chain.
        this.owner.owner.host.scheduler().post(new AppBackgroundTask(this));
    }
}
