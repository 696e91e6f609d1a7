package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Told why a connection to Play services failed. */
public interface ConnectionResultCallback {
    void onConnectionFailed(ConnectionResult result);
}
