package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationRunnable<TResult, TContinuationResult> implements p61<TResult> {
    public final Executor executor;
    public final m51<TResult, TContinuationResult> continuation;
    public final r61<TContinuationResult> task;

    public ContinuationRunnable(Executor executor, m51<TResult, TContinuationResult> continuation, r61<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    /**
     * Each completion is handed to the executor inside a c61, so the continuation runs there and
     * not on the completing thread.
     */
    @Override
    public final void d(Task2<TResult> task) {
        this.executor.execute(new c61(this, task));
    }
}
