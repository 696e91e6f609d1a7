/*
 * Client of the auth proxy service that keeps its account settings, options and connection
 * listeners for later use.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/** Client of the auth proxy service, built with its options and connection listeners. */
public final class ClientImpl extends AuthProxyClient {
    public final AccountClientSettings settings;
    public final ConnectionCallbacksImpl options;
    public final ApiClient.ApiConnectionCallbacks callbacks;
    public final ApiClient.ApiConnectionFailedListener failedListener;

    public ClientImpl(Context context, Looper looper, AccountClientSettings settings, ConnectionCallbacksImpl options,
            ApiClient.ApiConnectionCallbacks callbacks, ApiClient.ApiConnectionFailedListener failedListener) {
        // The context and looper go to AuthProxyClient; the remaining arguments are only stored
        // here.
        super(context, looper);
        this.settings = settings;
        this.options = options;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }
}
