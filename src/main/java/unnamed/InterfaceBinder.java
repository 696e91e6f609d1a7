package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for Binder stubs that dispatch incoming calls.
 */
public abstract class InterfaceBinder extends Binder implements IInterface {
  /**
   * Registers this object as the local implementation for the descriptor, so queryLocalInterface
   * in the same process returns it directly.
   */
  public InterfaceBinder(String interfaceDescriptor) {
    attachInterface(this, interfaceDescriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  /**
   * Returns true when the code was handled.
   */
  public abstract boolean onTransactInternal(
      int code, Parcel data, Parcel reply, int flags) throws RemoteException;

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // System transactions lie above the call range and go to Binder;
    // calls must carry this interface's descriptor
    boolean handled;
    if (code > LAST_CALL_TRANSACTION) {
      handled = super.onTransact(code, data, reply, flags);
    } else {
      // Throws SecurityException if the caller wrote a different interface token.
      data.enforceInterface(getInterfaceDescriptor());
      handled = false;
    }
    if (handled) {
      return true;
    }
    // Calls, and system codes that Binder did not handle, reach the subclass.
    return onTransactInternal(code, data, reply, flags);
  }
}
