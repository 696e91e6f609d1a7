/*
 * Each run hands a new LoadAllTracksCallback for presenter to the presenter's scheduler through
 * runSafely.
 */
package unnamed;

public final class TaskDispatchRunnable implements Runnable {

    public final ServiceBundle presenter;

    public TaskDispatchRunnable(ServiceBundle presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.scheduler.runSafely(new LoadAllTracksCallback(presenter));
    }
}
