package unnamed;

/** Limits of the event store. */
public abstract class EventStoreConfig {
}
