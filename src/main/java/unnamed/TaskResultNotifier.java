/*
 * Runnable that reports a task's failure. Under the dispatcher's lock it passes the task's
 * exception to the dispatcher's ExceptionCallback, and it does nothing when no listener is set.
 */
package unnamed;

public final class TaskResultNotifier implements Runnable {
    public final CompletionDispatcher completionSource;
    public final Task2 task;

    public TaskResultNotifier(CompletionDispatcher completionDispatcher,
                              Task2 task) {
        this.completionSource = completionDispatcher;
        this.task = task;
    }

    public final void run() {
        // The listener is both read and invoked while the dispatcher's lock is held.
        synchronized (this.completionSource.lock) {
            if (this.completionSource.listener != null) {
                ExceptionCallback exceptionCallback =
                        this.completionSource.listener;
                Task2 task2 = this.task;
                Exception exception = task2.getException();
                // The task must already hold a non-null exception when this runs.
                GmsHelpers.checkNotNull(exception);
                exceptionCallback.onFailure(exception);
            }
        }
    }
}
