package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

/**
 * Runs the owner's continuation on a finished task and completes the owner's task with its value,
 * or with the failure it throws (a wrapped Exception cause is unwrapped).
 */
public final class ContinueWithRunnable implements Runnable {
    public final ContinuationRunnable owner;
    public final Task2 task;

    public ContinueWithRunnable(ContinuationRunnable owner, Task2 task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        if (((CompletableTask) task).d) {
            owner.task.o();
            return;
        }
        Object value;
        try {
            value = owner.continuation.a(task);
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                owner.task.m((Exception) e.getCause());
            } else {
                owner.task.m(e);
            }
            return;
        } catch (Exception e) {
            owner.task.m(e);
            return;
        }
        owner.task.n(value);
    }
}
