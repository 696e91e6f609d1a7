package unnamed;

/**
 * Joins a task with its failure callback and a success callback for T.
 */
public interface ItemSource<T> extends Task, ExceptionCallback, SuccessCallback<T> {
}
