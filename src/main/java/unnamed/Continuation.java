package unnamed;

/** Turns the result of a successful task into the next task. */
public interface Continuation<TResult, TContinuationResult> {
    Task2<TContinuationResult> apply(TResult result) throws Exception;
}
