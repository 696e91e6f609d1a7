package unnamed;

/** Told when a task finishes, whatever its outcome. */
public interface OnTaskCompleteListener<TResult> {
    void d(Task2<TResult> task);
}
