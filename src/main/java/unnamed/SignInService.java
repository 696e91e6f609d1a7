/*
 * Binder interface that sends a request and its reply listener to the sign-in service.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Remote sign-in service. */
public interface SignInService extends IInterface {
    void sendRequest(ResultParcel request, ResultListener listener) throws RemoteException;
}
