/*
 * A unit of work run under a SynchronizationGuard. a() stores the event for its key through the
 * dispatcher's sequencer, then calls transport.schedule for that key with 1. It returns null
 * because there is no result.
 */
package unnamed;

public final class WriteEventTask implements SynchronizationGuard.a {
    public final EventPayload event;
    public final EventKey context;
    public final EventDispatcher backend;

    @Override
    public Object a() {
        EventPayload event = this.event;
        EventDispatcher backend = this.backend;
        EventKey context = this.context;
        // The event is in the store before schedule is called for its key.
        backend.sequencer.persist(context, event);
        backend.transport.schedule(context, 1);

        return null;
    }

    public WriteEventTask(EventDispatcher backend, EventKey context, EventPayload event) {
        this.backend = backend;
        this.context = context;
        this.event = event;
    }
}
