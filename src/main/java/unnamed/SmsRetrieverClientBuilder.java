package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;

/** Builds the SMS retriever client. */
public final class SmsRetrieverClientBuilder extends Api.AbstractClientBuilder<ye0, Api.ApiOptions.c> {
    @Override
    public ye0 b(Context context, Looper looper, ba0 settings, Api.ApiOptions.c options, GoogleApiClient.ConnectionCallbacks callbacks, ConnectionResultCallback failedListener) {
        return new ye0(context, looper);
    }
}
