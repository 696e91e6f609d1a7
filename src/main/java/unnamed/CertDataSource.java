/*
 * A remote interface that returns the certificate data as a wrapped object and its length.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Remote certificate data. */
public interface CertDataSource extends IInterface {
    WrappedObject getCertData() throws RemoteException;

    int getCertLength() throws RemoteException;
}
