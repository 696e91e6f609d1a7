/*
 * A sign-in request whose result is the Status itself. execute casts the handle to
 * GoogleSignInClientImpl and starts signIn on its client with the client's options, and
 * ResultCallback2 reports back to this request.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

public final class StatusRequest extends BaseResultApiCall<Status> {
    @Override
    public final Result toResult(Status status) {
        return status;
    }

    @Override
    public final void execute(Api.RequestHandle googleSignInClientImpl) {
        GoogleSignInClientImpl client = (GoogleSignInClientImpl) googleSignInClientImpl;
        ((SignInClient) client.getClient()).signIn(new ResultCallback2(this), client.options);
    }

    public StatusRequest(ApiClient googleApi) {
        super(googleApi);
    }
}
