/*
 * Creates a ClientImpl from the given context, looper, settings, connection callbacks and failure
 * listener, taking its ConnectionCallbacksImpl from the untyped obj argument.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilderImpl extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client a(Context context, Looper looper, AccountClientSettings clientSettings, Object obj, ApiClient.ApiConnectionCallbacks connectionCallbacks, ApiClient.ApiConnectionFailedListener onConnectionFailedListener) {
        // obj must be a ConnectionCallbacksImpl or null; any other type throws ClassCastException
        // here.
        ConnectionCallbacksImpl connectionCallbacksImpl = (ConnectionCallbacksImpl) obj;
        return new ClientImpl(context, looper, clientSettings, connectionCallbacksImpl, connectionCallbacks, onConnectionFailedListener);
    }
}
