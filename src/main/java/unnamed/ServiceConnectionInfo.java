/*
 * Tracks one shared binding and passes its connect and disconnect events on to every waiting
 * connection. Each callback holds the supervisor's connections lock while it removes the handler's
 * pending messages of what 1 for this token. It then stores the binder and component, notifies the
 * waiting connections and sets the state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared binding: the connections waiting on it, whether it is bound and its state
 * (2 disconnected, 3 connecting, 1 connected).
 */
public final class ServiceConnectionInfo implements ServiceConnection {
    public final ServiceSupervisor supervisor;
    public final ServiceBinding.ConnectionKey token;
    /**
     * Keys and values are both connections, and only the values are notified.
     */
    public final Map<ServiceConnection, ServiceConnection> pendingCallbacks = new HashMap<>();
    public boolean bound;
    public int state = 2;
    public IBinder binder;
    public ComponentName componentName;

    public ServiceConnectionInfo(ServiceSupervisor supervisor, ServiceBinding.ConnectionKey token) {
        this.supervisor = supervisor;
        this.token = token;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (supervisor.connections) {
            supervisor.handler.removeMessages(1, token);
            binder = service;
            componentName = name;
            // The waiting connections are called while the lock is held, and the state becomes 1
            // only after all of them return.
            for (ServiceConnection connection : pendingCallbacks.values()) {
                connection.onServiceConnected(name, service);
            }
            state = 1;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (supervisor.connections) {
            supervisor.handler.removeMessages(1, token);
            binder = null;
            componentName = name;
            for (ServiceConnection connection : pendingCallbacks.values()) {
                connection.onServiceDisconnected(name);
            }
            state = 2;
        }
    }
}
