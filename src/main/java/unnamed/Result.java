package unnamed;

/** Outcome of an upload attempt. */
public abstract class Result {
    /** How an upload went. */
    public enum ResultCode {
        OK,
        TRANSIENT_ERROR,
        FATAL_ERROR
    }
}
