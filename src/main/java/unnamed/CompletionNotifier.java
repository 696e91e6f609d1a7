/*
 * Runs a stop task when a finished task has its d field set. d casts the task to CompletableTask,
 * checks d, then under lock confirms the listener is still present before passing a
 * ServiceStopRunnable built from this notifier to the executor.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompletionNotifier<TResult> implements OnTaskCompleteListener<TResult> {
    /** Told once the work behind a task is done. */
    public interface Listener {
        void notifyDone();
    }

    public final Executor executor;
    public final Object lock = new Object();
    @Nullable
    @GuardedBy("mLock")
    public OnCanceledListener listener;

    public CompletionNotifier(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void d(Task2<TResult> task) {
        if (((CompletableTask) task).d) {
            // The listener is checked under lock, but the lock is released before execute. The
            // runnable therefore runs later, on the executor's thread, without holding it.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new ServiceStopRunnable(this));
        }
    }
}
