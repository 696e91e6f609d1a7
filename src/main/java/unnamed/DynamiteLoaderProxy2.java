/*
 * Client-side binder proxy that sends module-load requests to a remote loader interface, named by
 * the descriptor passed to the base class. Both calls marshal the same four arguments into a
 * parcel, run a transaction, and unwrap the returned binder as an ObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy2 extends BinderProxyBase implements DynamiteLoaderInterface {

	public DynamiteLoaderProxy2(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
	}
	
	@Override
	public final ObjectWrapper loadModule(ObjectWrapper objectWrapper, String name, int value, ObjectWrapper objectWrapper2) throws RemoteException {
		Parcel parcel = obtainData();
		ParcelCodec.writeStrongBinder(parcel, objectWrapper);
		parcel.writeString(name);
		parcel.writeInt(value);
		ParcelCodec.writeStrongBinder(parcel, objectWrapper2);
		// The arguments are written in a fixed order and sent under transaction code 2. Parcel
		// data is read back in sequence, so the receiving side must read them in this same order.
		Parcel reply = transactAndReadReply(2, parcel);
		ObjectWrapper result = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
		reply.recycle();
		return result;
	}
	
	@Override
	public final ObjectWrapper loadModuleFallback(ObjectWrapper objectWrapper, String name, int value, ObjectWrapper objectWrapper2) throws RemoteException {
		Parcel parcel = obtainData();
		ParcelCodec.writeStrongBinder(parcel, objectWrapper);
		parcel.writeString(name);
		parcel.writeInt(value);
		ParcelCodec.writeStrongBinder(parcel, objectWrapper2);
		// Same arguments and same order as loadModule, but sent under code 3.
		Parcel reply = transactAndReadReply(3, parcel);
		ObjectWrapper result = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
		reply.recycle();
		return result;
	}
    
}
