/*
 * Applies a ConnectionResult to a GoogleApiManager.c entry when run, first looking up connection.b
 * in connection.this$0.l and stopping if nothing is there. On success it sets connection.e and
 * calls connection.a.c: with c and d when a.m() is true and c is set, or with null and a.b()
 * otherwise. A failure, or a SecurityException from that call, is passed to apiEntry.d.
 */
package unnamed;

import android.util.Log;
import com.google.android.gms.common.ConnectionResult;

public final class ServiceConnectRunnable implements Runnable {
    public final GoogleApiManager.c connection;
    public final ConnectionResult result;

    public ServiceConnectRunnable(GoogleApiManager.c connectionFailedListener, ConnectionResult connectionResult) {
        this.connection = connectionFailedListener;
        this.result = connectionResult;
    }

    @Override
    public final void run() {
        // Nothing to report once the API entry is gone
        GoogleApiManager.a apiEntry = connection.this$0.l.get(connection.b);
        if (apiEntry == null) {
            return;
        }

        ConnectionResult result;

        // Check if the given result was successful
        if (this.result.isSuccess()) {
            connection.e = true;
            if (connection.a.m()) {
                if (connection.e && connection.c != null) {
                    connection.a.c(connection.c, connection.d);
                }
                return;
            }
            try {
                // Only SecurityException is caught; any other exception from this call propagates
                // out of run.
                connection.a.c(null, connection.a.b());
                return;
            } catch (SecurityException e) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                // Disconnect and report a new failure result instead
                connection.a.d("Failed to get service from broker.");
                result = new ConnectionResult(10);
            }
        } else {
            result = this.result;
        }

        // Reached only with the incoming failure or the code 10 result; every success path has
        // already returned.
        apiEntry.d(result, null);
    }
}
