/*
 * Groups an executor, an event store, a job store and a result runner, fixed at construction, so
 * that they can be passed around together.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ServiceBundle {
    public final Executor executor;
    public final EventStore dispatcher;
    public final JobStore store;
    public final ResultRunner scheduler;

    public ServiceBundle(Executor executor, EventStore dispatcher, JobStore store, ResultRunner scheduler) {
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.store = store;
        this.scheduler = scheduler;
    }
}
