/*
 * Binder interface for a remote service that answers queries, connects using given parameters, and
 * reports readiness.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteQueryService extends IInterface {
    QueryResult queryInfo(QueryRequest queryRequest) throws RemoteException;
	
	boolean connectWith(ConnectionParams connectionParams, ObjectWrapper contentProvider) throws RemoteException;
	
	boolean isReady() throws RemoteException;
}
