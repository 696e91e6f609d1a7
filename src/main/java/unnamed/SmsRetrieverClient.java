/*
 * Declares the static key, builder and API descriptor for SmsRetriever.API and binds an
 * Activity-based client to them.
 */
package unnamed;

import android.app.Activity;

/**
 * Client API for the SMS Retriever API.
 */
public abstract class SmsRetrieverClient extends PlayServicesApi<Api.ApiOptions.c> {
    public static final Api.ClientKey<SmsRetrieverGmsClient> k = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<SmsRetrieverGmsClient, Api.ApiOptions.c> l = new SmsRetrieverClientBuilder();
    /**
     * Declared after k and l because static fields initialize in order; moved above them, it would
     * capture nulls.
     */
    public static final Api<Api.ApiOptions.c> m = new Api<>("SmsRetriever.API", SmsRetrieverClient.l, SmsRetrieverClient.k);

    public SmsRetrieverClient(Activity activity) {
        super(activity, m, null, PlayServicesApi.a.c);
    }
}
