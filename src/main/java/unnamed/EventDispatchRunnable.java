/*
 * Runnable that holds a service and an e41 value fixed at construction; run() passes the value to
 * q() on the object reached through the service's field a and its s() method.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventDispatchRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final e41 event;

    @Override
            public final void run() {
                service.a.s().q(event);
            }

    public EventDispatchRunnable(AppMeasurementDynamiteService service, e41 event) {
        this.service = service;
        this.event = event;
    }
}
