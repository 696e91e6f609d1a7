/*
 * Holds the messenger behind a service binder and forwards messages to it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/** Messenger of a service; the binder must be a messenger. */
public final class MessengerWrapper {
    public final Messenger messenger;

    public MessengerWrapper(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        // Any descriptor other than the platform messenger's is refused with RemoteException, so
        // every wrapper that gets built has a messenger to send through.
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        this.messenger = new Messenger(binder);
    }

    public final void send(Message message) throws RemoteException {
        messenger.send(message);
    }
}
