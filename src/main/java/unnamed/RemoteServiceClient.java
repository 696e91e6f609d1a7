package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Client of the remote measurement service: the service once connected and the tasks waiting
 * for it, run on the worker thread.
 */
public final class RemoteServiceClient {

    /** The runtime: worker thread and log. */
    public interface Host {
        AudienceLogger logs();

        MeasurementContext.TaskRunner getWorker();
    }

    public final Host host;
    public MessageService service;
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public long lastActivity;

    public RemoteServiceClient(Host host) {
        this.host = host;
    }

    public final boolean isConnected() {
        return service != null;
    }

    public final void checkOnWorkerThread() {
        host.getWorker().checkThread();
    }

    /** Restarts the idle timer of the connection. */
    public final void scheduleTimeout() {
        lastActivity = System.currentTimeMillis();
    }

    /** Runs the tasks that waited for the connection. */
    public final void runPendingTasks() {
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
