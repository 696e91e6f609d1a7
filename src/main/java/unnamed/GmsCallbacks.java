package unnamed;

/** A client's connection state and the callbacks a connect or sign-out reports to. */
public class GmsCallbacks {
    public ConnectionInfo connectionInfo;

    /** Told the outcome of connecting. */
    public interface ConnectionCallbacks {
    }

    /** Told when signing out is done. */
    public interface ConnectionFailedListener {
    }
}
