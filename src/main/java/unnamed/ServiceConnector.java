package unnamed;

/** Starts and stops the connection to the measurement service; it stays stopped here. */
public final class ServiceConnector {
    public boolean started;

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
