package unnamed;

public final class AuthProxyConstants
{
    public static final h70.g<AuthProxyClient> clientKey;
    public static final h70.a<AuthProxyClient, ConnectionCallbacksImpl> clientBuilder;
    public static final h70<ConnectionCallbacksImpl> authProxyApi;
    public static final AuthProxyImpl proxy;

    static {
        // Key and builder must exist before the API is built, because its constructor reads both
        // static fields.
        clientKey = new h70.g<>();
        clientBuilder = new ClientBuilderImpl();
        authProxyApi = new h70<ConnectionCallbacksImpl>("Auth.PROXY_API", AuthProxyConstants.clientBuilder, AuthProxyConstants.clientKey);
        proxy = new AuthProxyImpl();
    }
}
