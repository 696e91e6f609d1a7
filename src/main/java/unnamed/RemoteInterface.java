/*
 * An IInterface whose nested BinderProxy just returns the IBinder held in its public remote field.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface RemoteInterface extends IInterface {

    public static class BinderProxy implements RemoteInterface {
        public IBinder remote;

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
