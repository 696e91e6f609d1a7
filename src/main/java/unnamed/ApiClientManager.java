package unnamed;

/** Callback types of the API client manager. */
public final class ApiClientManager {

    /** Told when a connection is ready for calls. */
    public interface ConnectionCallback {
        void onConnectionReady();
    }
}
