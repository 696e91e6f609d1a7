/*
 * Passes a finished task to its callback on the given executor. This happens only when the task
 * succeeded and a callback is still set; otherwise nothing is dispatched.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Hands the result of a successful task to its callback on the executor. */
public final class ResultDispatcher<TResult> implements CompletionListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    public ResultCallback4<TResult> callback;

    public ResultDispatcher(Executor executor, ResultCallback4<TResult> callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task2<TResult> task) {
        if (!task.isSuccessful()) {
            return;
        }
        // The callback is read under the lock, and the executor is called only after the lock is
        // released.
        synchronized (lock) {
            if (callback == null) {
                return;
            }
        }
        executor.execute(new ResultDispatch(this, task));
    }
}
