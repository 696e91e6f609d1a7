package unnamed;

/** An upload outcome with its status and how long to wait before the next upload. */
public final class ErrorResult extends Result {
    public final ResultCode status;
    public final long retryDelayMillis;

    public ErrorResult(ResultCode status, long retryDelayMillis) {
        this.status = status;
        this.retryDelayMillis = retryDelayMillis;
    }
}
