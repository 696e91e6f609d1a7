package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** An object passed across processes as a binder. */
public interface WrappedObject extends IInterface {

    /** Turns a binder into a WrappedObject: the local object, or a proxy to the remote one. */
    abstract class ObjectWrapperStub extends InterfaceBinder implements WrappedObject {
        public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        public ObjectWrapperStub() {
            super(DESCRIPTOR);
        }

        public static WrappedObject asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof WrappedObject ? (WrappedObject) local : new Proxy(binder);
        }

        @Override
        public boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
            return false;
        }

        /** Proxy to a remote object. */
        public static final class Proxy extends RemoteSession implements WrappedObject {
            public Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }
        }
    }
}
