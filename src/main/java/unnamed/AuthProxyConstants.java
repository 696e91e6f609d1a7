/*
 * Creates, once at class load, a client key, a client builder, the Api named "Auth.PROXY_API" that
 * combines them, and one shared AuthProxyImpl; the key and builder are assigned first because the
 * Api constructor reads them.
 */
package unnamed;

public final class AuthProxyConstants
{
    public static final Api.ClientKey<AuthProxyClient> clientKey;
    public static final Api.AbstractClientBuilder<AuthProxyClient, ConnectionCallbacksImpl> clientBuilder;
    public static final Api<ConnectionCallbacksImpl> authProxyApi;
    public static final AuthProxyImpl proxy;

    static {
        clientKey = new Api.ClientKey<>();
        clientBuilder = new ClientBuilderImpl();
        authProxyApi = new Api<ConnectionCallbacksImpl>("Auth.PROXY_API", AuthProxyConstants.clientBuilder, AuthProxyConstants.clientKey);
        proxy = new AuthProxyImpl();
    }
}
