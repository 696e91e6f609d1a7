/*
 * Runs a query through the measurement service manager for an app id and origin, handing the
 * result callback to a ServiceQueryTask.
 */
package unnamed;


public final class ServiceAppMeasurementTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final ResultCallback listener;
    public final String appId;
    public final String origin;

    public ServiceAppMeasurementTask(AppMeasurementDynamiteService service, ResultCallback callback,
                              String appId, String originName) {
        this.service = service;
        this.listener = callback;
        this.appId = appId;
        this.origin = originName;
    }

    @Override
    public final void run() {
        MeasurementManager s = service.a.serviceManager();
        ResultCallback listener = this.listener;
        String appId = this.appId;
        String origin = this.origin;
        // The manager is initialized and connected before its user data is read. The query is then
        // queued on the manager rather than run on this thread.
        s.ensureInitialized();
        s.ensureConnected();
        ParcelableUserData userData = s.getUserData(false);
        s.enqueueTask(new ServiceQueryTask(s, appId, origin,
                userData, listener));
    }
}
