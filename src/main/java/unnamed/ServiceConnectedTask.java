/*
 * Completes a remote-service connection while holding the owner's lock. It clears the connecting
 * flag and, only when the client reports not connected, logs the connection. It then stores the
 * binder as the client's service, schedules the timeout and runs the pending tasks.
 */
package unnamed;

public final class ServiceConnectedTask implements Runnable {

    public final ServiceOwner owner;

    public final MessageService binder;

    @Override
    public final void run() {
        synchronized(owner) {
            owner.connecting = false;
            if(!owner.client.isConnected()) {
                owner.client.host.logs().verbose.log("Connected to remote service");
                RemoteServiceClient client = owner.client;
                MessageService service = this.binder;
                // The worker-thread check and the non-null check both come before the service is
                // assigned, so a failed check leaves the client without a service.
                client.checkOnWorkerThread();
                Checks.notNull(service);
                client.service = service;
                client.scheduleTimeout();
                client.runPendingTasks();
            }

        }
    }

    public ServiceConnectedTask(ServiceOwner owner, MessageService binder) {
        this.owner = owner;
        this.binder = binder;
    }
}
