/*
 * Lets the credentials Api create its client. Only the context, looper and options reach
 * AuthClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;

/** Builds the credentials client. */
public final class AuthClientBuilder extends Api.AbstractClientBuilder<AuthClient, AuthApi.CredentialsOptions> {
    @Override
    public AuthClient b(Context context, Looper looper, AccountClientSettings settings, AuthApi.CredentialsOptions options, GoogleApiClient.ConnectionCallbacks callbacks, ConnectionResultCallback failedListener) {
        // The settings, connection callbacks and failure listener are not passed on, so this
        // client is not given them.
        return new AuthClient(context, looper, options);
    }
}
