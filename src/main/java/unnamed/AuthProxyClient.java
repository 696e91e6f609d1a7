package unnamed;

import android.content.Context;
import android.os.Looper;

/** Client of the auth proxy service. */
public abstract class AuthProxyClient extends GmsClientBase {
    public AuthProxyClient(Context context, Looper looper) {
        super(context, looper);
    }
}
