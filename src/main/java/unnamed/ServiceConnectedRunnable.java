/*
 * Applies a bound service's binder to a MessengerServiceConnection while holding that connection's
 * monitor. A non-null binder is wrapped in a MessengerWrapper, a is set to 2 and a
 * MessengerSendRunnable is passed to f.b.execute. A null binder or a RemoteException is reported
 * through a(0, message).
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceConnectedRunnable implements Runnable {
    public final MessengerServiceConnection connection;
    public final IBinder binder;

    public ServiceConnectedRunnable(MessengerServiceConnection connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void run() {
        MessengerServiceConnection repo = this.connection;
        IBinder iBinder = this.binder;
        // Locking the connection object keeps these field writes ordered against other code that
        // synchronizes on the same connection.
        synchronized (repo) {
            if (iBinder != null) {
                try {
                    repo.c = new MessengerWrapper(iBinder);
                    // Set only after the MessengerWrapper wrapper is built. A RemoteException from it leaves
                    // this unset and reports code 0 instead.
                    repo.a = 2;
                    repo.f.b.execute(new MessengerSendRunnable(repo));
                } catch (RemoteException re) {
                    repo.a(0, re.getMessage());
                }
            } else {
                repo.a(0, "Null service connection");
            }
        }
    }
}
