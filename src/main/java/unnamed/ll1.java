package unnamed;

/** A finished task; d() gives its result. */
public abstract class ll1<TResult> {
    public abstract TResult d();
}
