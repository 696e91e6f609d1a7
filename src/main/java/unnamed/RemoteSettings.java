/*
 * Binder interface with two remote calls, each of which can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteSettings extends IInterface
{
    boolean toggle(boolean n) throws RemoteException;
    
    String getName() throws RemoteException;
}
