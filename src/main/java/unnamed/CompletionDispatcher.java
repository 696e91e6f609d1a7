/*
 * Relays each completed task to a TaskResultNotifier run on the supplied executor, unless either
 * check on the task returns true or the failure listener is null.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompletionDispatcher<TResult> implements CompletionListener<TResult> {

    public final Executor executor;
    public final Object lock = new Object();
    @Nullable
    @GuardedBy("mLock")
    public FailureListener listener;

    public CompletionDispatcher(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task2<TResult> task) {
        if (task.j() || ((CompletableTask)task).d) {
            return;
        }
        // The null check holds the lock, but execute runs after the lock is released, so the
        // notifier is queued without it.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new TaskResultNotifier(this, task));
    }
}
