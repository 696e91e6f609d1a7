package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the upload side of measurement: builds its components on the worker thread and runs the
 * tasks queued until they are ready.
 */
public final class AppInstanceIdManager {
    public final MeasurementContext host;
    public final MeasurementContext services;
    public SessionHandle handle;
    public int componentCount;
    public int initializedCount;
    public int expectedComponents;
    public int initializedComponents;
    public boolean initialized;
    public UploadStore store;
    public UploadQueue queue;
    public UploadValidator validator;
    public UploadConfig config;
    public UploadSession session;
    public UploadProcessor processor;
    public List<Runnable> pendingTasks;
    public final UploadStorage storage = new UploadStorage();
    public boolean uploadScheduled;

    public AppInstanceIdManager(MeasurementContext host) {
        this.host = host;
        this.services = host;
    }

    /** Fails unless the components are built. */
    public final void prepare() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /** Runs the tasks queued so far, in order. */
    public final void runPendingTasks() {
        services.getScheduler().checkOnWorkerThread();
        if (pendingTasks == null) {
            return;
        }
        List<Runnable> tasks = pendingTasks;
        pendingTasks = new ArrayList<>();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public final UploadStorage getStorage() {
        return storage;
    }

    /** Asks for an upload to be scheduled. */
    public final void scheduleUpload() {
        uploadScheduled = true;
    }
}
