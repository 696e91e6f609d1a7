/*
 * Sign-in client that keeps the GoogleSignInOptions and ClientSettings it was built with, for use
 * alongside the base client's context and looper. getClient exposes the service interface field.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

/** Client of the Google sign-in service, built with the sign-in options. */
public final class GoogleSignInClientImpl extends GmsClientBase {
    public final GoogleSignInOptions options;
    public final ClientSettings settings;
    public IInterface service;

    public GoogleSignInClientImpl(Context context, Looper looper, ClientSettings settings, GoogleSignInOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // Only the context and looper go to the base class.
        super(context, looper);
        this.settings = settings;
        this.options = options;
    }

    /** The connected service; null while not connected. */
    public final IInterface getClient() {
        return service;
    }
}
