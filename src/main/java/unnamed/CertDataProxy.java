/*
 * Client-side proxy for a remote certificate-data service. Each call sends an empty request and
 * reads one reply value: transaction 1 returns a wrapped binder and transaction 2 returns an int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends BinderProxyBase implements CertDataSource {

    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final WrappedObject getCertData() throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply = transactAndReadReply(1, data);
        // The binder in the reply becomes a WrappedObject through the stub's asInterface, which
        // returns either a local object or a proxy.
        WrappedObject wrapped = WrappedObject.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapped;
    }

    @Override
    public final int getCertLength() throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply = transactAndReadReply(2, data);
        int i = reply.readInt();
        reply.recycle();
        return i;
    }
}
