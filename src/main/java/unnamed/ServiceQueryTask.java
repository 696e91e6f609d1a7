/*
 * Fetches an app's conditional user properties from the manager's message service when run, and
 * stores the result in properties for the caller to read once run has finished.
 */
package unnamed;

import java.util.Collections;

/** Asks the service for the conditional user properties of an app and reports them. */
public final class ServiceQueryTask implements Runnable {
    public final MeasurementManager manager;
    public final String appId;
    public final String origin;
    public final ParcelableUserData app;
    public final ResultCallback listener;
    public Object properties;

    public ServiceQueryTask(MeasurementManager manager, String appId, String origin, ParcelableUserData app, ResultCallback listener) {
        this.manager = manager;
        this.appId = appId;
        this.origin = origin;
        this.app = app;
        this.listener = listener;
    }

    @Override
    public final void run() {
        MessageService service = manager.service;
        // With no service connected, properties becomes an immutable empty list instead of staying
        // null.
        properties = service == null ? Collections.emptyList() : service.getConditionalUserProperties(appId, origin, app);
    }
}
