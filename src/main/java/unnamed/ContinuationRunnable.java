package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationRunnable<TResult, TContinuationResult> implements OnTaskCompleteListener<TResult> {
    public final Executor executor;
    public final ContinuationFunction<TResult, TContinuationResult> continuation;
    public final CompletableTask<TContinuationResult> task;

    public ContinuationRunnable(Executor executor, ContinuationFunction<TResult, TContinuationResult> continuation, CompletableTask<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    /**
     * Each completion is handed to the executor inside a ContinueWithRunnable, so the continuation runs there and
     * not on the completing thread.
     */
    @Override
    public final void d(Task2<TResult> task) {
        this.executor.execute(new ContinueWithRunnable(this, task));
    }
}
