/*
 * Runnable that, when run, resets its owner by copying the owner's resetValue into its
 * currentValue.
 */
package unnamed;

public final class AssignRunnable implements Runnable {

    public final DelayedCancelOwner owner;

    @Override
    final public void run() {
        this.owner.currentValue = this.owner.resetValue;
    }

    public AssignRunnable(DelayedCancelOwner owner) {
        this.owner = owner;
    }
}
