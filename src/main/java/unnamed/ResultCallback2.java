package unnamed;

/** Callback of a remote call: gets the call it belongs to and is told when the call fails. */
public class ResultCallback2 implements SignInServiceCallbacks {
    public final Object owner;
    public Exception exception;

    public ResultCallback2(Object owner) {
        this.owner = owner;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
