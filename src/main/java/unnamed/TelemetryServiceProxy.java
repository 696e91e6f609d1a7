/*
 * Client-side binder proxy: log writes the record into a parcel and sends it as transaction 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends telemetry to the remote client telemetry service (one-way call 1). */
public final class TelemetryServiceProxy extends RemoteSession implements TelemetryServiceInterface {
    public TelemetryServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public final void log(TelemetryData data) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeTypedObject(parcel, data);
        try {
            // FLAG_ONEWAY returns without waiting for the service, so there is no reply parcel and
            // nothing is read back.
            remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws a
            // RemoteException.
            parcel.recycle();
        }
    }
}
