package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

/**
 * A pending result that hands back the result it was created with.
 *
 * @param <R> The result type.
 */
public final class ConstantPendingResult<R extends Result> extends BasePendingResult<R> {
    public final R result;

    public ConstantPendingResult(ApiClient apiClient, R result) {
        super(apiClient);
        this.result = result;
    }

    /**
     * The status is ignored, so even a failure status yields the stored result.
     */
    @Override
    public final R b(Status status) {
        return result;
    }
}
