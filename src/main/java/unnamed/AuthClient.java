package unnamed;

import android.content.Context;
import android.os.Looper;

/** Client of the credentials service, built with the credentials options. */
public final class AuthClient extends GmsClientBase {
    public final AuthApi.CredentialsOptions options;

    public AuthClient(Context context, Looper looper, AuthApi.CredentialsOptions options) {
        super(context, looper);
        this.options = options;
    }
}
