/*
 * Connects a finished task to a continuation that runs on a given executor. onComplete only
 * schedules a ContinuationRunnable2 that holds this forwarder and the finished task. The forwarder
 * also acts as the success, failure and cancel listener. It passes each outcome unchanged to
 * resultSource as a result, an exception or a cancellation.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/** Runs the continuation on an executor and forwards its outcome to the result task. */
public final class ExecutorForwarder<TResult, TContinuationResult>
        implements OnCanceledListener,
                ExceptionCallback,
                OnSuccessListener<TContinuationResult>,
                CompletionListener<TResult> {
    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    /**
     * Receives the final outcome through the three listener methods below.
     */
    public final CompletableTask<TContinuationResult> resultSource;

    public ExecutorForwarder(
            Executor executor,
            Continuation<TResult, TContinuationResult> continuation,
            CompletableTask<TContinuationResult> resultSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultSource = resultSource;
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        resultSource.setResult(result);
    }

    @Override
    public final void onFailure(Exception e) {
        resultSource.setException(e);
    }

    @Override
    public final void onCanceled() {
        resultSource.setCanceled();
    }

    @Override
    public final void onComplete(Task2<TResult> task) {
        // No continuation work happens on the calling thread; execute only queues the runnable on
        // the executor.
        executor.execute(new ContinuationRunnable2(this, task));
    }
}
