package unnamed;

/** Told the outcome of a connection. */
public interface ConnectionCallback {
}
