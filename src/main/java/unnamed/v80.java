package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call run on a connection that completes task b. d tracks it, f gives its required features,
 * g says whether it needs them and h runs it.
 */
public abstract class v80<T> {
    public final int a;
    public final TaskCompletionSource<T> b;

    public v80(int kind, TaskCompletionSource<T> source) {
        this.a = kind;
        this.b = source;
    }

    public abstract void d(n90 calls, boolean flag);

    public abstract Feature[] f(x70.a<?> connection);

    public abstract boolean g(x70.a<?> connection);

    public abstract void h(x70.a<?> connection);
}
