/*
 * Factory that the API framework calls to create the SMS retriever client on a given looper.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;

/** Builds the SMS retriever client. */
public final class SmsRetrieverClientBuilder extends Api.AbstractClientBuilder<SmsRetrieverGmsClient, Api.ApiOptions.c> {
    @Override
    public SmsRetrieverGmsClient b(Context context, Looper looper, AccountClientSettings settings, Api.ApiOptions.c options, GoogleApiClient.ConnectionCallbacks callbacks, ConnectionResultCallback failedListener) {
        // Only the context and the looper reach the client; settings, options and both callbacks
        // are not passed on.
        return new SmsRetrieverGmsClient(context, looper);
    }
}
