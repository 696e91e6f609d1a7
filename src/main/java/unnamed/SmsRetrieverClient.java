package unnamed;

import android.app.Activity;

/**
 * Client API for the SMS Retriever API.
 */
public abstract class SmsRetrieverClient extends j70<Api.ApiOptions.c> {
    public static final Api.ClientKey<ye0> k = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<ye0, Api.ApiOptions.c> l = new SmsRetrieverClientBuilder();
    /**
     * Must stay below k and l, because static fields initialise in textual order and would
     * otherwise still be null here.
     */
    public static final Api<Api.ApiOptions.c> m = new Api<>("SmsRetriever.API", SmsRetrieverClient.l, SmsRetrieverClient.k);

    public SmsRetrieverClient(Activity activity) {
        super(activity, m, null, j70.a.c);
    }
}
