package unnamed;

import com.google.android.gms.common.api.Result;

/**
 * An {@link ApiCallBuilder} for calls that have a result.
 *
 */
public abstract class BaseResultApiCall<R extends Result> extends ApiCallBuilder<R, GoogleSignInClientImpl> {

    /**
     * Every subclass is bound to AuthApi.SIGN_IN_API; only the client varies.
     */
    public BaseResultApiCall(ApiClient apiClient) {
        super(AuthApi.SIGN_IN_API, apiClient);
    }
}
