package unnamed;

/** Turns a finished task into the next value; it may throw, which fails the next task. */
public interface m51<TResult, TContinuationResult> {
    TContinuationResult a(Task2<TResult> task) throws Exception;
}
