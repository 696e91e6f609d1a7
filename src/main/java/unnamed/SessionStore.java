package unnamed;

/** The event store limits used by default. */
public final class SessionStore extends c30 {
    public static final SessionStore instance = new SessionStore();
}
