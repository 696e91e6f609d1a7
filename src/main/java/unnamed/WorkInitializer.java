package unnamed;

import java.util.concurrent.Executor;

/** At start-up, reschedules every transport that still has events, on the executor. */
public final class WorkInitializer {
    public final ServiceBundle services;

    public WorkInitializer(ServiceBundle services) {
        this.services = services;
    }

    public final void ensureContextsScheduled() {
        Executor executor = services.executor;
        executor.execute(new TaskDispatchRunnable(services));
    }
}
