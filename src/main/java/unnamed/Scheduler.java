package unnamed;

/** Schedules an event of a transport; the callback hears the outcome. */
public interface Scheduler {
    void schedule(EventKey key, EventPayload event, EventContext callback);
}
