package unnamed;

import android.os.RemoteException;

/** The remote part of a call: run on the client, it completes the given source. */
public interface d80<A, S> {
    void a(A client, S source) throws RemoteException;
}
