/*
 * Runs one success callback: while synchronized on owner.b, it passes result.d() to owner.c's
 * onSuccess, and skips the call when owner.c is null.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {

    public final SuccessListenerSlot owner;
    public final FinishedTask result;

    public CallbackRunnable(SuccessListenerSlot owner, FinishedTask result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (owner.b) {
            if (owner.c != null) {
                owner.c.onSuccess(result.d());
            }
        }
    }
}
