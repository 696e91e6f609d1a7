/*
 * Turns a finished Task2 into a continuation result; apply may throw any Exception, which callers
 * must handle.
 */
package unnamed;

public interface TaskContinuation<TResult, TContinuationResult> {
    TContinuationResult apply(Task2<TResult> task) throws Exception;
}
