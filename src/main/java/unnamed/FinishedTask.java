package unnamed;

/** A finished task; d() gives its result. */
public abstract class FinishedTask<TResult> {
    public abstract TResult d();
}
