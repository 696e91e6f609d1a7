/*
 * Links a finished task to a continuation. When the source Task2 completes, d hands it to a
 * TaskContinuationRunner on the executor. The success, failure and cancel callbacks pass their
 * outcome into taskCompletionSource through n, m and o.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class ContinuationCompletionListener<TResult, TContinuationResult>
        implements OnCanceledListener, FailureListener, OnSuccessListener<TContinuationResult>, OnTaskCompleteListener<TResult> {
    public final Executor executor;
    public final ContinuationFunction<TResult, Task2<TContinuationResult>> continuation;
    public final CompletableTask<TContinuationResult> taskCompletionSource;

    public ContinuationCompletionListener(Executor executor,
            ContinuationFunction<TResult, Task2<TContinuationResult>> continuation,
            CompletableTask<TContinuationResult> taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        taskCompletionSource.n(result);
    }

    @Override
    public final void b(Exception exception) {
        taskCompletionSource.m(exception);
    }

    @Override
    public final void onCanceled() {
        taskCompletionSource.o();
    }

    @Override
    public final void d(Task2<TResult> task) {
        // Passes this listener and the finished task to the runner, which runs on the executor and
        // not on the thread that completed the task.
        executor.execute(new TaskContinuationRunner(this, task));
    }
}
