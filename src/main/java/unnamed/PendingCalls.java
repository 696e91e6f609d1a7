package unnamed;

/** The calls in flight on a connection. */
public final class PendingCalls {
}
