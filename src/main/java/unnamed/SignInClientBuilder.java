package unnamed;

import android.content.Context;
import android.os.Looper;

public final class SignInClientBuilder extends h70.a {
    @Override
    public final h70.f b(Context context, Looper looper, ba0 clientSettings, Object options, w70 connectionCallbacks, ConnectionResultCallback connectionFailedListener) {
        // options must be an h70.d.c; any other type fails the cast with ClassCastException.
        h70.d.c hasOptions = (h70.d.c) options;
        return new TelemetryClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
