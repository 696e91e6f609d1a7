package unnamed;

/** Runs a queued call of the given kind (1 write) once its connection is ready. */
public final class ApiCallRunner<T extends ApiCallBuilder<?, ?>> {
    public final int kind;
    public final T call;

    public ApiCallRunner(int kind, T call) {
        this.kind = kind;
        this.call = call;
    }
}
