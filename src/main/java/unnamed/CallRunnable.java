/*
 * Runnable that, when run, calls refresh on the given RefreshTask.
 */
package unnamed;

public final class CallRunnable implements Runnable {
    public final RefreshTask callback2;

    public CallRunnable(RefreshTask refreshTask) {
        this.callback2 = refreshTask;
    }

    @Override
    public final void run() {
        this.callback2.refresh();
    }
}
