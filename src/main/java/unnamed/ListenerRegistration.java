package unnamed;

/** A listener registration held by a connection. */
public final class ListenerRegistration {
}
