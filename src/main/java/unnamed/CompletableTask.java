/*
 * A task whose single outcome (a result, an exception, or cancellation) is set by n, m or o, under
 * lock. The winning call marks the task complete, then drains the listener queue outside the lock.
 * Listeners registered through a, b or c go into that queue, and each one checks the outcome
 * itself. drainIfComplete runs listeners that are added after the task has already finished. The
 * getters read the outcome under the same lock.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

/**
 * Task whose outcome is set from outside. The first of n, m or o wins; later calls return false.
 * The set* forms throw instead when the task has already finished. Listeners added through a, b
 * and c run on their executor once the task finishes with the matching outcome.
 */
public class CompletableTask<TResult> extends Task2<TResult> {
    /**
     * Guards complete, d, result and exception, so an outcome is written once and read
     * consistently.
     */
    public final Object lock = new Object();
    public final CompletionListenerQueue<TResult> listeners = new CompletionListenerQueue<>();
    public boolean complete;
    /** Set once the task has been canceled. */
    public boolean d;
    public TResult result;
    public Exception exception;

    /**
     * A null value is accepted and counts as success. Draining happens after the lock is released,
     * so listener code never runs while holding it.
     */
    public final boolean n(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        listeners.drainQueue(this);
        return true;
    }

    public final boolean m(Exception failure) {
        // A null failure is refused before the lock is taken. Otherwise the task could be marked
        // complete with no exception, and isSuccessful would then report true.
        if (failure == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = failure;
        }
        listeners.drainQueue(this);
        return true;
    }

    /**
     * Cancellation sets both complete and d. The d flag is what the cancel listeners and getResult
     * check.
     */
    public final boolean o() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            d = true;
        }
        listeners.drainQueue(this);
        return true;
    }

    /**
     * Same as n, except that a second completion throws instead of returning false.
     */
    public final void setResult(TResult value) {
        if (!n(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final void setException(Exception failure) {
        if (!m(failure)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final void setCanceled() {
        if (!o()) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    @Override
    public final Task2<TResult> a(Executor executor, OnCanceledListener listener) {
        // The check runs on the draining thread. Only onCanceled itself is handed to the executor.
        listeners.enqueue(task -> {
            if (((CompletableTask) task).d) {
                executor.execute(listener::onCanceled);
            }
        });
        // If the task is already complete, the listener just queued runs now. Otherwise it waits
        // for the completing call to drain the queue.
        drainIfComplete();
        return this;
    }

    @Override
    public final Task2<TResult> b(Executor executor, ExceptionCallback listener) {
        listeners.enqueue(task -> {
            Exception failure = task.getException();
            if (failure != null) {
                executor.execute(() -> listener.onFailure(failure));
            }
        });
        drainIfComplete();
        return this;
    }

    @Override
    public final Task2<TResult> c(Executor executor, OnSuccessListener<? super TResult> listener) {
        listeners.enqueue(task -> {
            if (task.isSuccessful()) {
                // The result is read before handing off to the executor, so the listener gets a
                // value fixed at completion time.
                TResult value = task.getResult();
                executor.execute(() -> listener.onSuccess(value));
            }
        });
        drainIfComplete();
        return this;
    }

    /** Runs listeners added after the task finished. */
    public final void drainIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.drainQueue(this);
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // For example, after m(e) this is false, and after n(null) it is true.
            return complete && !d && exception == null;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final TResult getResult() {
        // Checks run in order: not finished, then canceled, then failed, then the result (which
        // may be null).
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (d) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }
}
