/*
 * Binder interface whose single call hands a TelemetryData record to the service.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The client telemetry service. */
public interface TelemetryServiceInterface extends IInterface {
    void log(TelemetryData data) throws RemoteException;
}
