package unnamed;

/** Schedules the upload of a transport's events for the given attempt. */
public interface JobStore {
    void schedule(EventKey key, int attempt);
}
