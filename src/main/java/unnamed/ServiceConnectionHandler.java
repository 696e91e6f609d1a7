/*
 * Handles two message codes on the supervisor's handler. Each carries a
 * ServiceBinding.ConnectionKey in msg.obj, and each is handled under the lock on
 * supervisor.connections. Code 0 drops an entry that has no pending callbacks, unbinding it first
 * if it is still bound. Code 1, when the entry is in state 3, logs a timeout and reports a
 * disconnect with the best component name available. Other codes return false, so the Handler
 * falls back to its own handleMessage.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Unbinds connections that are no longer in use and reports bind timeouts.
 */
public final class ServiceConnectionHandler implements Handler.Callback {
    public final ServiceSupervisor supervisor;

    /**
     * The callbacks argument is accepted but not kept.
     */
    public ServiceConnectionHandler(ServiceSupervisor supervisor, ConnectionCallbacks callbacks) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Lookup, unbind and removal happen as one step with respect to other code that
                // synchronizes on the same map.
                synchronized (supervisor.connections) {
                    ServiceBinding.ConnectionKey connectionInfo = (ServiceBinding.ConnectionKey) msg.obj;
                    ServiceConnectionInfo serviceConnectionInfo = supervisor.connections.get(connectionInfo);
                    // An entry that still has pending callbacks is left alone, so the message has
                    // no effect.
                    if (serviceConnectionInfo != null && serviceConnectionInfo.pendingCallbacks.isEmpty()) {
                        if (serviceConnectionInfo.bound) {
                            // Pending code-1 timeout messages for this token are removed first, so
                            // no timeout fires for a connection that is being unbound.
                            serviceConnectionInfo.supervisor.handler.removeMessages(1, serviceConnectionInfo.token);
                            ServiceSupervisor serviceSupervisor = serviceConnectionInfo.supervisor;
                            serviceSupervisor.unbinder.unbind(serviceSupervisor.context, serviceConnectionInfo);
                            serviceConnectionInfo.bound = false;
                            serviceConnectionInfo.state = 2;
                        }
                        // The entry is removed whether or not it was bound.
                        supervisor.connections.remove(connectionInfo);
                    }
                }
                return true;
            case 1:
                synchronized (supervisor.connections) {
                    ServiceBinding.ConnectionKey connectionInfo = (ServiceBinding.ConnectionKey) msg.obj;
                    ServiceConnectionInfo serviceConnectionInfo = supervisor.connections.get(connectionInfo);
                    // A timeout is reported only while the entry is still in state 3; in any other
                    // state the message does nothing.
                    if (serviceConnectionInfo != null && serviceConnectionInfo.state == 3) {
                        String connectionInfoString = String.valueOf(connectionInfo);
                        // The capacity is 47 plus the key text because the fixed prefix is 47
                        // characters; the new Exception supplies a stack trace for the log entry.
                        Log.e("GmsClientSupervisor", new StringBuilder(
                          47 + connectionInfoString.length())
                          .append("Timeout waiting for ServiceConnection callback ")
                          .append(connectionInfoString)
                          .toString(), new Exception());
                        // The name comes from the entry first, then from the key. Failing both, it
                        // is built from the key's package name with "unknown" as the class, after
                        // checkNotNull on that package name.
                        ComponentName componentName = serviceConnectionInfo.componentName;
                        if (componentName == null) {
                            componentName = connectionInfo.componentName;
                        }
                        if (componentName == null) {
                            String packageName = connectionInfo.packageName;
                            CommonUtils.checkNotNull(packageName);
                            componentName = new ComponentName(packageName, "unknown");
                        }
                        serviceConnectionInfo.onServiceDisconnected(componentName);
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
