/*
 * Wraps a binder with its interface descriptor and gives out parcels stamped with that descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteSession implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    public RemoteSession(IBinder binder, String descriptor)
    {
        this.remote = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder()
    {
        return this.remote;
    }

    public final Parcel obtainParcel()
    {
        Parcel obtain = Parcel.obtain();
        // The token goes first so the remote side can check it before reading arguments.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
}
