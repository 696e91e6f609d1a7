/*
 * Clears the owner's pending field when run, so the owner no longer holds anything pending.
 */
package unnamed;

public final class ResetTask implements Runnable{
    public final DelayedCancelOwner owner;

    public ResetTask(DelayedCancelOwner owner) {
        this.owner = owner;
    }

    @Override public final void run() {
        DelayedCancelOwner component = this.owner;
        component.pending = null;
    }
}
