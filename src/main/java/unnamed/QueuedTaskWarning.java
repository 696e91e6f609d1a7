/*
 * A task that, when run, logs a warning through the manager's host logger that tasks have been
 * queued for a long time.
 */
package unnamed;

public final class QueuedTaskWarning extends HostTask {
    public final MeasurementManager owner;

    public QueuedTaskWarning(MeasurementManager manager, TaskHost host) {
        super(host);
        this.owner = manager;
    }

    @Override
    public final void run() {
        this.owner.host.logger().warn.log("Tasks have been queued for a long time");
    }
}
