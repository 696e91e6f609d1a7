package unnamed;

/** A connection to Play services through which API calls are made. */
public abstract class ApiClient {

    /** Told when the connection is made or suspended. */
    public interface ApiConnectionCallbacks extends w70 {
    }

    /** Told when the connection fails. */
    public interface ApiConnectionFailedListener extends ConnectionResultCallback {
    }
}
