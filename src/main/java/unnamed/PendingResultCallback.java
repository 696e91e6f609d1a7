/*
 * Bridges a pending result to a Task. When the result's status arrives, a success status leads to
 * reading the result, converting it with the transformer and setting the converted value on the
 * TaskCompletionSource. A failure status instead fails the task with an exception built by
 * GmsUtils.exceptionFromStatus.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;
import com.google.android.gms.common.api.Result;

public final class PendingResultCallback implements ResultTask2.CompletionListener
{
    public final ResultTask2 pendingResult;
    public final TaskCompletionSource<Object> taskSource;
    public final ApiResults.ResultTransformer converter;
    public final ApiResults.ResultMarker errorMapper;

    public PendingResultCallback(ResultTask2 pendingResult, TaskCompletionSource<Object> tcs,
                          ApiResults.ResultTransformer converter, ApiResults.ResultMarker errorMapper) {
        this.pendingResult = pendingResult;
        this.taskSource = tcs;
        this.converter = converter;
        this.errorMapper = errorMapper;
    }

    /**
     * On success, takes the ready result and completes the task with its converted value;
     * otherwise fails the task with an exception built from the status.
     */
    @Override
    public final void onComplete(Status status) {
        ResultTask2 pr;
        final ApiResults.ResultTransformer c;
        final TaskCompletionSource<Object> tcs;

        if (status.isSuccess()) {
            pr = this.pendingResult;
            c = this.converter;

            BasePendingResult p = (BasePendingResult) pr;

            if (p == null) {
                throw null;
            }
            // A result can be read once; a second read fails here with "Result has already been
            // consumed."
            GmsUtils.checkState(!p.i, "Result has already been consumed.");
            GmsUtils.checkState(true, "Cannot await if then() has been called.");

            try {
                // The zero timeout means the wait never blocks; a result that is not yet ready is
                // marked with RESULT_TIMEOUT.
                if (!p.c.await(0L, TimeUnit.MILLISECONDS)) {
                    p.c(Status.RESULT_TIMEOUT);
                }
            } catch (InterruptedException unused) {
                p.c(Status.RESULT_INTERRUPTED);
            }


            // The read fails with "Result is not ready." unless p.d() holds after the wait above.
            GmsUtils.checkState(p.d(), "Result is not ready.");
            Result r = p.h();
            tcs = this.taskSource;
            // Whatever the converter returns becomes the task's result.
            Object o = c.apply(r);

            tcs.setResult(o);

        } else {
            // For a failure status, the status is turned into the exception the task fails with.
            if ((StatusMapper) this.errorMapper == null) {
                throw null;
            }
            (tcs = this.taskSource).setException(GmsUtils.exceptionFromStatus(status));
        }
    }
}
