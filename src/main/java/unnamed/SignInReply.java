package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Reply of the sign-in service: the connection result and the account request it answers. */
public final class SignInReply {
    public final ConnectionResult connectionResult;
    public final ResultParcel request;

    public SignInReply(ConnectionResult connectionResult, ResultParcel request) {
        this.connectionResult = connectionResult;
        this.request = request;
    }
}
