package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call run on a connection that completes task b. d tracks it, f gives its required features,
 * g says whether it needs them and h runs it.
 */
public abstract class ConnectionCall<T> {
    public final int a;
    public final TaskCompletionSource<T> b;

    public ConnectionCall(int kind, TaskCompletionSource<T> source) {
        this.a = kind;
        this.b = source;
    }

    public abstract void d(PendingCalls calls, boolean flag);

    public abstract Feature[] f(ApiManagerConnections.a<?> connection);

    public abstract boolean g(ApiManagerConnections.a<?> connection);

    public abstract void h(ApiManagerConnections.a<?> connection);
}
