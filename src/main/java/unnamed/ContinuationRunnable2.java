/*
 * Runs the owner's continuation on a finished task. Any exception goes to resultSource.m and a
 * cancellation goes to resultSource.o. When the continuation returns a further task, the owner is
 * registered on that task.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;

public final class ContinuationRunnable2 implements Runnable {
    public final ExecutorForwarder owner;
    public final Task2 task;

    public ContinuationRunnable2(ExecutorForwarder executorForwarder, Task2 task) {
        this.owner = executorForwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        Task2 next;
        try {
            next = this.owner.continuation.apply(this.task.h());
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException is unwrapped so that resultSource.m gets the underlying
            // Exception. When the cause is not an Exception, as with an Error or null, the wrapper
            // itself is passed.
            if (e.getCause() instanceof Exception) {
                ExecutorForwarder executorForwarder = this.owner;
                Exception cause = (Exception) e.getCause();
                executorForwarder.resultSource.m(cause);
                return;
            }
            this.owner.resultSource.m(e);
            return;
        } catch (CancellationException e) {
            this.owner.resultSource.o();
            return;
        } catch (Exception e) {
            this.owner.resultSource.m(e);
            return;
        }
        // A null continuation result is reported as a NullPointerException instead of being
        // registered on.
        if (next == null) {
            ExecutorForwarder executorForwarder = this.owner;
            NullPointerException nullPointerException = new NullPointerException("Continuation returned null");
            executorForwarder.resultSource.m(nullPointerException);
            return;
        }
        // The owner is registered three times on the next task, each time through Schedulers.b.
        next.c(Schedulers.b, this.owner);
        next.b(Schedulers.b, this.owner);
        next.a(Schedulers.b, this.owner);
    }
}
