package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** A call of an API that gives a pending result; k marks calls made from a result callback. */
public abstract class ApiCallBuilder<R extends Result, A extends Api.AnyClient> extends BasePendingResult<R> {
    public final Api<?> api;
    public boolean k;

    public ApiCallBuilder(Api<?> api, ApiClient apiClient) {
        super(apiClient);
        this.api = api;
    }

    /** The result for a failed status. */
    public abstract Result toResult(Status status);

    /** Runs the call on the connected client. */
    public abstract void execute(Api.RequestHandle client);

    @Override
    @SuppressWarnings("unchecked")
    public R b(Status status) {
        return (R) toResult(status);
    }
}
