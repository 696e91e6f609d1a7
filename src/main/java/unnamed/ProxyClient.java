package unnamed;

/** The auth proxy as seen by the auth API. */
public interface ProxyClient {
}
