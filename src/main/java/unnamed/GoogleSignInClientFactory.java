/*
 * Client builder that creates a GoogleSignInClientImpl from the context, looper, settings and
 * callbacks it receives.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleSignInClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options object is cast to GoogleSignInOptions, so any other type throws
        // ClassCastException.
        return new GoogleSignInClientImpl(context, looper, clientSettings, (GoogleSignInOptions) obj, connectionCallbacks, connectionFailedListener);
    }
}
