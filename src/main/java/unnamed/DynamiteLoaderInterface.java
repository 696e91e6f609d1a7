/*
 * Declares two binder calls that take a wrapped context, module id, version and a wrapped cursor,
 * and return a wrapped object.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Remote loader of Play services modules, second version. */
public interface DynamiteLoaderInterface extends IInterface {
    ObjectWrapper loadModule(ObjectWrapper context, String moduleId, int version, ObjectWrapper cursor) throws RemoteException;

    ObjectWrapper loadModuleFallback(ObjectWrapper context, String moduleId, int version, ObjectWrapper cursor) throws RemoteException;
}
