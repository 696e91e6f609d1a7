package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.Result;

/** A Play services connection that is not itself connected; unsupported calls throw with message. */
public abstract class ConnectionlessBase extends ApiClient {
    public final String message;

    public ConnectionlessBase(String message) {
        this.message = message;
    }

    public abstract Looper getLooper();

    public abstract <A extends Api.AnyClient, T extends ApiCallBuilder<? extends Result, A>> T enqueue(T task);
}
