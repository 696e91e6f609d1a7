/*
 * Wraps a connected service's binder according to its interface descriptor, so exactly one of
 * messenger and transport is set and the other is null. Any other descriptor throws
 * RemoteException, which MessengerConnection treats as a failed connection.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

/** The service's messenger, either a platform Messenger or the compat transport. */
public final class MessengerPair {
    public final Messenger messenger;
    public final IpcTransport transport;

    public MessengerPair(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(descriptor)) {
            this.messenger = new Messenger(binder);
            this.transport = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(descriptor)) {
            this.messenger = null;
            this.transport = new IpcTransport(binder);
        } else {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
    }
}
