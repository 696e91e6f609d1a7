package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

/** Listener types of a Play services connection. */
public final class ClientConnectionListeners {

    /** Told when the connection is made or suspended. */
    public interface a extends GoogleApiClient.ConnectionCallbacks {
    }

    /** Told when the connection fails. */
    public interface b {
    }
}
