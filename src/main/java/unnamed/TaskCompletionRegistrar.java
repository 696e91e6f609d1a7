/*
 * Generic callback that is handed a Task2 of matching result type.
 */
package unnamed;

public interface TaskCompletionRegistrar<TResult> {
    void register(Task2<TResult> task);
}
