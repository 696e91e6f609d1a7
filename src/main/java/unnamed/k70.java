package unnamed;

/** Listener types of a Play services connection. */
public final class k70 {

    /** Told when the connection is made or suspended. */
    public interface a extends w70 {
    }

    /** Told when the connection fails. */
    public interface b {
    }
}
