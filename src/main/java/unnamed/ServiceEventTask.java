/*
 * Sends one event parcel to the remote message service and passes the returned bytes to a
 * callback.
 */
package unnamed;

import android.os.RemoteException;

public final class ServiceEventTask implements Runnable {
    public final EventParcel event;
    public final String bundleName;
    public final ResultCallback callback;
    public final MeasurementManager service;

    public ServiceEventTask(MeasurementManager service, EventParcel event, String bundleName, ResultCallback callback) {
        this.service = service;
        this.event = event;
        this.bundleName = bundleName;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte[] result = null;
        try {
            MessageService s = this.service.remoteService;
            // When no remote service is connected, the event is logged as discarded and result
            // stays null.
            if (s == null) {
                this.service.host.logger().error.log("Discarding data. Failed to send event to service to bundle");
            } else {
                result = s.processEventBatch(this.event, this.bundleName);
                // The service is marked active only after a batch call returns without throwing.
                this.service.markServiceActive();
            }
        } catch (RemoteException e) {
            this.service.host.logger().error.logWithArg("Failed to send event to the service to bundle", e);
        } finally {
            // The finally block makes sure the callback always receives something. It gets null
            // when the service was missing or threw a RemoteException.
            this.service.host.utils().sendBytes(this.callback, result);
        }
    }
}
