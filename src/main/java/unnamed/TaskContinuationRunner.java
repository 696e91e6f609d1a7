/*
 * Runs one step of a task continuation. It calls the parent's continuation with the stored task
 * and casts the result to Task2. An exception or a null result completes the parent's
 * taskCompletionSource through m. Otherwise the returned task is handed the parent listener with
 * Schedulers.b.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

public final class TaskContinuationRunner implements Runnable {
    public final ContinuationCompletionListener parentTask;
    public final Task2 continuation;

    public TaskContinuationRunner(ContinuationCompletionListener parentTask, Task2 continuation)  {
        this.parentTask = parentTask;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        Task2 nextTask;
        try {
            // Any exception from this call completes the parent's source through m and ends the
            // run.
            nextTask = (Task2) this.parentTask.continuation.a(this.continuation);
        } catch (RuntimeExecutionException s) {
            // A RuntimeExecutionException is unwrapped so m gets the underlying Exception; a cause
            // that is not an Exception, including a null cause, leaves the wrapper itself to be
            // passed.
            if (s.getCause() instanceof Exception) {
                this.parentTask.taskCompletionSource.m((Exception) s.getCause());
                return;
            }
            this.parentTask.taskCompletionSource.m(s);
            return;
        } catch (Exception e) {
            this.parentTask.taskCompletionSource.m(e);
            return;
        }
        // A null result is reported to m as a NullPointerException instead of being dereferenced
        // below.
        if (null == nextTask) {
            ContinuationCompletionListener parentTask = this.parentTask;
            NullPointerException exception = new NullPointerException("Continuation returned null");
            parentTask.taskCompletionSource.m(exception);
            return;
        }

        // The same parent listener and Schedulers.b go to the returned task's c, b and a methods,
        // in that order.
        nextTask.c(Schedulers.b, this.parentTask);
        nextTask.b(Schedulers.b, this.parentTask);
        nextTask.a(Schedulers.b, this.parentTask);
    }
}
