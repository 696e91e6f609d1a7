/*
 * Client-side proxy for a remote module loader. Each method packs its arguments into a request
 * parcel in a fixed order and sends its own transaction code, from 2 to 8. It then reads a single
 * wrapped binder or int from the reply and recycles the reply. The write order must match what the
 * remote side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends BinderProxyBase implements DynamiteLoader2 {

    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final WrappedObject createModuleContextWithVersion(
            WrappedObject objectWrapper, java.lang.String string,
            int integer) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelCodec.writeStrongInterface(data, objectWrapper);
        data.writeString(string);
        data.writeInt(integer);
        // Code 4 is all that separates this call from createModuleContext, which sends the same
        // wrapper, string and int fields under code 2.
        Parcel reply = transactAndReadReply(4, data);
        WrappedObject wrapped = WrappedObject.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapped;
    }

    @Override
    public final WrappedObject createModuleContext(
            WrappedObject objectWrapper, java.lang.String string,
            int integer) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelCodec.writeStrongInterface(data, objectWrapper);
        data.writeString(string);
        data.writeInt(integer);
        Parcel reply = transactAndReadReply(2, data);
        WrappedObject wrapped = WrappedObject.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapped;
    }

    @Override
    public final int getVersion() throws RemoteException {
        // No arguments are written here, so the request is just the parcel from obtainParcel, and
        // the reply carries a single int.
        Parcel reply = transactAndReadReply(6, obtainParcel());
        int integer = reply.readInt();
        reply.recycle();
        return integer;
    }

    @Override
    public final WrappedObject createModuleContextWithBinder(
            WrappedObject objectWrapper, java.lang.String string,
            int integer, WrappedObject objectWrapper2)
            throws RemoteException {
        Parcel data = obtainParcel();
        ParcelCodec.writeStrongInterface(data, objectWrapper);
        data.writeString(string);
        data.writeInt(integer);
        // The second wrapper goes last, after the int, which makes four fields under code 8.
        ParcelCodec.writeStrongInterface(data, objectWrapper2);
        Parcel reply = transactAndReadReply(8, data);
        WrappedObject wrapped = WrappedObject.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapped;
    }

    @Override
    public final int getModuleVersion(
            WrappedObject objectWrapper, java.lang.String string,
            boolean b) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelCodec.writeStrongInterface(data, objectWrapper);
        data.writeString(string);
        // The boolean travels as an int, 1 for true and 0 for false, because the parcel is written
        // with writeInt.
        data.writeInt(b ? 1 : 0);
        Parcel reply = transactAndReadReply(5, data);
        int integer = reply.readInt();
        reply.recycle();
        return integer;
    }

    @Override
    public final int getModuleVersionFallback(
            WrappedObject objectWrapper, java.lang.String string,
            boolean b) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelCodec.writeStrongInterface(data, objectWrapper);
        data.writeString(string);
        data.writeInt(b ? 1 : 0);
        // The request layout is the same as in getModuleVersion; only the code differs, 3 instead
        // of 5.
        Parcel reply = transactAndReadReply(3, data);
        int integer = reply.readInt();
        reply.recycle();
        return integer;
    }

    @Override
    public final WrappedObject createModuleContextWithFlags(
            WrappedObject objectWrapper, java.lang.String string,
            boolean b, long long2) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelCodec.writeStrongInterface(data, objectWrapper);
        data.writeString(string);
        // The boolean goes out as 1 or 0 and the long follows it, so the remote side must read the
        // int before the long.
        data.writeInt(b ? 1 : 0);
        data.writeLong(long2);
        Parcel reply = transactAndReadReply(7, data);
        WrappedObject wrapped = WrappedObject.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapped;
    }
}
