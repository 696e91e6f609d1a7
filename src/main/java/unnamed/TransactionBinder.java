package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

/** Local side of a binder interface; each incoming call goes to dispatchTransaction. */
public abstract class TransactionBinder extends InterfaceBinder {
    public TransactionBinder(String descriptor) {
        super(descriptor);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    public boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }
}
