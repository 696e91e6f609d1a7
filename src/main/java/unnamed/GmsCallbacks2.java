/*
 * Decodes incoming IGmsCallbacks binder transactions and forwards them to the
 * GmsClientBase.Callbacks subclass that extends this stub. Code 1 passes a status, a binder and a
 * bundle straight to onPostInitComplete. Code 2 reads its arguments and only logs that it ignores
 * them. Code 3 first stores the ConnectionInfo on the owning client, then forwards its extras the
 * way code 1 does. Unknown codes return false with nothing written to the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;

public interface GmsCallbacks2 extends IInterface
{
    abstract static class Stub extends TransactionBinder implements GmsCallbacks2
    {
        public Stub()
        {
            super("com.google.android.gms.common.internal.IGmsCallbacks");
        }

        @Override
        public final boolean dispatchTransaction(int code, Parcel data, Parcel reply,
            int flags)
        {
            // Each handled case casts this to GmsClientBase.Callbacks, so a stub subclass of any
            // other type fails with ClassCastException.
            switch (code)
            {
                case 1:
                {
                    ((GmsClientBase.Callbacks) this).onPostInitComplete(data.readInt(), data.readStrongBinder(),
                        ParcelUtils.readTypedObject(data, Bundle.CREATOR));
                    break;
                }

                case 2:
                {
                    int statusCode = data.readInt();
                    final Bundle bundle =
                        ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                    Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
                    break;
                }
                case 3:
                {
                    int statusCode = data.readInt();
                    IBinder binder = data.readStrongBinder();
                    ConnectionInfo connectionInfo = ParcelUtils.readTypedObject(data, ConnectionInfo.CREATOR);
                    GmsClientBase.Callbacks callbacks = (GmsClientBase.Callbacks) this;
                    GmsClientBase client = callbacks.client;
                    // The callbacks' client field must be non-null here; the message ties a null
                    // client to a repeated callback.
                    Checks.checkNotNull(client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
                    Checks.requireNonNull(connectionInfo);
                    // The info is stored before forwarding, so the client already holds it when
                    // onPostInitComplete runs.
                    client.connectionInfo = connectionInfo;
                    callbacks.onPostInitComplete(statusCode, binder, connectionInfo.extras);
                    break;
                }
                default:
                    return false;
            }
            reply.writeNoException();
            return true;
        }
    }

}
