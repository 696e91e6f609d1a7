package unnamed;

import android.content.Context;
import android.os.Looper;

/** Builds the credentials client. */
public final class AuthClientBuilder extends Api.AbstractClientBuilder<AuthClient, AuthApi.CredentialsOptions> {
    @Override
    public AuthClient b(Context context, Looper looper, ba0 settings, AuthApi.CredentialsOptions options, w70 callbacks, ConnectionResultCallback failedListener) {
        return new AuthClient(context, looper, options);
    }
}
