package unnamed;

/** The auth proxy API implementation. */
public final class AuthProxyImpl implements ProxyClient {
}
