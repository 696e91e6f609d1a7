/*
 * Holds what shared service bindings need: a map from connection key to connection info, the
 * application context, a handler, and an unbinder that delegates to ConnectionTracker.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import java.util.HashMap;

/** Shares service bindings between clients and unbinds them when unused. */
public final class ServiceSupervisor {

    /** Unbinds a connection. */
    public interface Unbinder {
        void unbind(Context context, ServiceConnection connection);
    }

    public final HashMap<ServiceBinding.ConnectionKey, ServiceConnectionInfo> connections = new HashMap<>();
    public final Context context;
    public final Handler handler;
    public final Unbinder unbinder;

    public ServiceSupervisor(Context context, Handler handler) {
        // Keeping the application context means a caller's activity context is not retained by
        // this object.
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.unbinder = (ctx, connection) -> ConnectionTracker.b().c(ctx, connection);
    }
}
