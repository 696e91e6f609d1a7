/*
 * Client-side proxy that asks a remote service to create a sign-in button. It writes a wrapped
 * binder and then the config object, sends transaction 2 and returns the wrapped binder from the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInButtonCreatorProxy extends RemoteSession implements SignInButtonCreator {

    public SignInButtonCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ISignInButtonCreator");
    }

    @Override
    public final WrappedObject createSignInButton(
            WrappedObject objectWrapper, SignInButtonConfig config) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.writeStrongInterface(obtainParcel, objectWrapper);
        ParcelWriter.writeTypedObject(obtainParcel, config);
        Parcel obtain = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking two-way call, and readException rethrows any exception
            // the remote side wrote into the reply.
            remote.transact(2, obtainParcel, obtain, 0);
            obtain.readException();
        } catch (RuntimeException th) {
            // On a runtime failure the reply is recycled here before the exception is rethrown;
            // the finally block recycles the request parcel.
            obtain.recycle();
            throw th;
        } finally {
            obtainParcel.recycle();
        }
        WrappedObject result = WrappedObject.ObjectWrapperStub.asInterface(obtain.readStrongBinder());
        obtain.recycle();
        return result;
    }
}
