package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerUnregisterCall extends v80<Boolean> {
    public final a80<?> listenerKey;

    @Override
    public final void d(n90 target, boolean flag) {
    }

    @Override
    public final Feature[] f(x70.a<?> connection) {
        // f and g only look up listenerKey in connection.f. h is the only method that removes the
        // entry.
        if ((u80) connection.f.get(this.listenerKey) != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final boolean g(x70.a<?> connection) {
        if ((u80) connection.f.get(this.listenerKey) != null) {
            throw null;
        }
        return false;
    }

    @Override
    public final void h(x70.a<?> connection) {
        if ((u80) connection.f.remove(this.listenerKey) != null) {
            throw null;
        }
        this.b.trySetResult(Boolean.FALSE);
    }

    public ListenerUnregisterCall(a80<?> key, TaskCompletionSource<Boolean> source) {
        // Passes the fixed value 4 and the result source to the superclass.
        super(4, source);
        this.listenerKey = key;
    }
}
