package unnamed;

/** The store the work scheduler reads pending events from. */
public interface PendingEventStore {
}
