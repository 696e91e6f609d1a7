/*
 * Builder whose b method creates a TelemetryClient from the context, looper, settings and both
 * callbacks. The options are cast to Api.ApiOptions.c, so another type throws, but they are
 * otherwise unused.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;

public final class SignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client b(Context context, Looper looper, AccountClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, ConnectionResultCallback connectionFailedListener) {
        Api.ApiOptions.c hasOptions = (Api.ApiOptions.c) options;
        return new TelemetryClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
