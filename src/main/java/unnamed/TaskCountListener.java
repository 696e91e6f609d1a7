/*
 * Tracks a fixed number of tasks and settles one CompletableTask once their success, failure and
 * cancel callbacks add up to totalTasks. Each callback updates its counter under the lock and then
 * checks for completion. A recorded failure wins over cancellation, and cancellation wins over
 * success. For example, with 3 tasks, 2 successes and 1 failure, the task fails with "1 out of 3
 * underlying tasks failed".
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

public final class TaskCountListener implements ItemSource{
    public final int totalTasks;
    public final CompletableTask<Void> taskCompletionSource;

    public final Object lock = new Object();

    @GuardedBy("mLock")
    public int successCount;
    @GuardedBy("mLock")
    public int failureCount;
    @GuardedBy("mLock")
    public int cancelCount;
    /**
     * Holds only the most recent failure, because each onFailure call overwrites it.
     */
    @GuardedBy("mLock")
    public Exception exception;
    @GuardedBy("mLock")
    public boolean cancelled;


    @Override
    public final void onCanceled() {
        synchronized (lock) {
            cancelCount++;
            cancelled = true;
            checkCompletion();
        }
    }

    @GuardedBy("mLock")
    public final void checkCompletion() {
        // Completion is tested only from callbacks and only on an exact match, so the outcome is
        // set once, when the callback that brings the total to totalTasks arrives.
        if (successCount + failureCount + cancelCount == totalTasks) {
            if (exception != null) {
                CompletableTask<Void> taskCompletionSource = this.taskCompletionSource;

                int failureCount = this.failureCount;
                int totalTasks = this.totalTasks;
                // 54 is only the builder's starting capacity; the builder grows if the message is
                // longer.
                StringBuilder sb = new StringBuilder(54);
                sb.append(failureCount);
                sb.append(" out of ");
                sb.append(totalTasks);
                sb.append(" underlying tasks failed");
                taskCompletionSource.setException(new ExecutionException(sb.toString(), exception));
                return;
            }

            if (cancelled) {
                taskCompletionSource.setCanceled();
            } else {
                this.taskCompletionSource.setResult(null);
            }
        }
    }

    public TaskCountListener(int totalTasks, CompletableTask<Void> taskCompletionSource) {
        this.totalTasks = totalTasks;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onFailure(Exception exception) {
        synchronized (lock) {
            failureCount++;
            this.exception = exception;
            checkCompletion();
        }

    }

    @Override
    public final void onSuccess(Object o) {
        synchronized (lock) {
            successCount++;
            checkCompletion();
        }
    }
}
