/*
 * Client-side binder proxy that turns sendRequest into a transaction on the remote sign-in
 * service, using the interface descriptor given to the superclass.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends RemoteSession implements SignInService {
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    @Override
    public final void sendRequest(ResultParcel resultParcel, ResultListener resultListener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Write order has to match the order the remote side reads in: the request parcel first,
        // then the listener binder.
        ParcelWriter.write(obtainParcel, resultParcel);
        obtainParcel.writeStrongBinder(resultListener.asBinder());
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking two-way call, so the reply is filled in before
            // readException runs.
            remote.transact(12, obtainParcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            obtainParcel.recycle();
            reply.recycle();
        }
    }
}
