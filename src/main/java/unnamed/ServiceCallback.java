package unnamed;

/** Callback handed to the measurement service. */
public interface ServiceCallback {
}
