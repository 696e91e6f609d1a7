package unnamed;

/** Told when a task finishes, whatever its outcome. */
public interface p61<TResult> {
    void d(Task2<TResult> task);
}
