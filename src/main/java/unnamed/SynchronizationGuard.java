package unnamed;

/** Runs work while the store is locked. */
public final class SynchronizationGuard {
    /** The work: a() returns its result. */
    public interface a<T> extends ResultRunner.Work<T> {
        T a();

        @Override
        default T compute() {
            return a();
        }
    }
}
