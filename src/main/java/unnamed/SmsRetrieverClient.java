package unnamed;

import android.app.Activity;

/**
 * Client API for the SMS Retriever API.
 */
public abstract class SmsRetrieverClient extends j70<h70.d.c> {
    public static final h70.g<ye0> k = new h70.g<>();
    public static final h70.a<ye0, h70.d.c> l = new SmsRetrieverClientBuilder();
    /**
     * Must stay below k and l, because static fields initialise in textual order and would
     * otherwise still be null here.
     */
    public static final h70<h70.d.c> m = new h70<>("SmsRetriever.API", SmsRetrieverClient.l, SmsRetrieverClient.k);

    public SmsRetrieverClient(Activity activity) {
        super(activity, m, null, j70.a.c);
    }
}
