package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Completes a service connection while holding the connection object's monitor, so the state
 * change and any failure report are made under that lock.
 */
public final class ServiceConnectedRunnable implements Runnable {
    public final a60 connection;
    public final IBinder binder;

    public ServiceConnectedRunnable(a60 connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void run() {
        a60 repo = this.connection;
        IBinder iBinder = this.binder;
        synchronized (repo) {
            if (iBinder != null) {
                try {
                    repo.c = new j60(iBinder);
                    // Set only after the j60 wrapper is built. A RemoteException from it leaves
                    // this unset and reports code 0 instead.
                    repo.a = 2;
                    repo.f.b.execute(new e60(repo));
                } catch (RemoteException re) {
                    repo.a(0, re.getMessage());
                }
            } else {
                // A null binder goes through the same failure path with code 0.
                repo.a(0, "Null service connection");
            }
        }
    }
}
