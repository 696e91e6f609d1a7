/*
 * Declares the binder calls of a remote module loader. Contexts and results travel as
 * WrappedObject and module versions as ints. Every call can throw RemoteException if the remote
 * side fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Remote loader of Play services modules. */
public interface DynamiteLoader2 extends IInterface {
    WrappedObject createModuleContextWithVersion(WrappedObject context, String moduleId, int version) throws RemoteException;

    WrappedObject createModuleContext(WrappedObject context, String moduleId, int version) throws RemoteException;

    int getVersion() throws RemoteException;

    /**
     * Takes one more wrapped object than createModuleContext.
     */
    WrappedObject createModuleContextWithBinder(WrappedObject context, String moduleId, int version, WrappedObject cursor) throws RemoteException;

    int getModuleVersion(WrappedObject context, String moduleId, boolean forceStaging) throws RemoteException;

    int getModuleVersionFallback(WrappedObject context, String moduleId, boolean forceStaging) throws RemoteException;

    WrappedObject createModuleContextWithFlags(WrappedObject context, String moduleId, boolean forceStaging, long requestStartTime) throws RemoteException;
}
