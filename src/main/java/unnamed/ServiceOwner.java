package unnamed;

/** Owns the connection to the remote measurement service. */
public final class ServiceOwner {
    public final RemoteServiceClient client;
    public boolean connecting;

    public ServiceOwner(RemoteServiceClient client) {
        this.client = client;
    }
}
