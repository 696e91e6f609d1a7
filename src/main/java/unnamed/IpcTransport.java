/*
 * Packs the message behind the IMessengerCompat interface token and sends it as binder transaction
 * 1 without waiting for a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends messages to a service through its compat messenger binder (one-way call 1). */
public final class IpcTransport {
    public final IBinder binder;

    public IpcTransport(IBinder binder) {
        this.binder = binder;
    }

    public final void send(Message message) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.iid.IMessengerCompat");
        // As in generated AIDL code, the 1 says a non-null parcelable follows.
        data.writeInt(1);
        message.writeToParcel(data, 0);
        try {
            // No reply parcel is needed with FLAG_ONEWAY; finally recycles data even if transact
            // throws.
            binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
