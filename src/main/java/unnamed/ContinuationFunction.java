package unnamed;

/** Turns a finished task into the next value; it may throw, which fails the next task. */
public interface ContinuationFunction<TResult, TContinuationResult> {
    TContinuationResult a(Task2<TResult> task) throws Exception;
}
