/*
 * Connection call that unregisters the listener stored under listenerKey in a connection's f map.
 * In f, g and h, a registration found under the key leads to throw null, which raises a
 * NullPointerException. Only when nothing is stored does h complete the task with FALSE.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerUnregisterCall extends ConnectionCall<Boolean> {
    public final ListenerKey<?> listenerKey;

    @Override
    public final void d(PendingCalls target, boolean flag) {
    }

    @Override
    public final Feature[] f(ApiManagerConnections.a<?> connection) {
        if ((ListenerRegistration) connection.f.get(this.listenerKey) != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final boolean g(ApiManagerConnections.a<?> connection) {
        if ((ListenerRegistration) connection.f.get(this.listenerKey) != null) {
            throw null;
        }
        return false;
    }

    @Override
    public final void h(ApiManagerConnections.a<?> connection) {
        // remove runs before the check, so the key is dropped from the map even on the throwing
        // path.
        if ((ListenerRegistration) connection.f.remove(this.listenerKey) != null) {
            throw null;
        }
        this.b.trySetResult(Boolean.FALSE);
    }

    public ListenerUnregisterCall(ListenerKey<?> key, TaskCompletionSource<Boolean> source) {
        // Passes the fixed code 4 and the task source to ConnectionCall; b is the source used in
        // h.
        super(4, source);
        this.listenerKey = key;
    }
}
