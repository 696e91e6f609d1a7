/*
 * Creates the profile client from the context, looper and account settings. The options,
 * connection callbacks and failure listener it receives are not passed on.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;

/** Builds the profile sign-in client. */
public final class ProfileClientBuilder extends Api.AbstractClientBuilder<ProfileClient, EmptyCacheKey> {
    @Override
    public ProfileClient b(Context context, Looper looper, AccountClientSettings settings, EmptyCacheKey options, GoogleApiClient.ConnectionCallbacks callbacks, ConnectionResultCallback failedListener) {
        // A new client is built on each call.
        return new ProfileClient(context, looper, settings);
    }
}
