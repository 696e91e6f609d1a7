package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy to a remote binder interface: builds requests and makes synchronous calls. */
public class BinderProxyBase extends RemoteSession {
    public BinderProxyBase(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    /** A request parcel that starts with the interface token. */
    public final Parcel obtainData() {
        return obtainParcel();
    }

    /**
     * Makes the call and returns the reply, after rethrowing any exception the remote side wrote.
     * The request is recycled; the caller recycles the reply.
     */
    public final Parcel transactAndReadReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
