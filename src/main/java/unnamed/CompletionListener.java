package unnamed;

/** Told when a task finishes, whatever its outcome. */
public interface CompletionListener<TResult> {
    void onComplete(Task2<TResult> task);
}
