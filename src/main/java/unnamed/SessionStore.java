package unnamed;

/** The event store limits used by default. */
public final class SessionStore extends EventStoreConfig {
    public static final SessionStore instance = new SessionStore();
}
