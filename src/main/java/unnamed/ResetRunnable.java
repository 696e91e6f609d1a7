/*
 * Runs a scheduled reset: it clears the manager's pending task and then calls refresh on that same
 * manager.
 */
package unnamed;

public final class ResetRunnable implements Runnable {
    public final ResetHolder holder;

    public ResetRunnable(ResetHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        MeasurementManager measurementManager = holder.manager;
        measurementManager.pendingTask = null;
        measurementManager.refresh();
    }
}
