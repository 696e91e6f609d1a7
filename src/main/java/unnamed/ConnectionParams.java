package unnamed;

/** Argument or reply of the remote query service. */
public final class ConnectionParams {
}
