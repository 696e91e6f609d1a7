package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

/** A connection to Play services through which API calls are made. */
public abstract class ApiClient {

    /** Told when the connection is made or suspended. */
    public interface ApiConnectionCallbacks extends GoogleApiClient.ConnectionCallbacks {
    }

    /** Told when the connection fails. */
    public interface ApiConnectionFailedListener extends ConnectionResultCallback {
    }
}
