/*
 * Carries a service, a ct0 callback, two strings and a flag from construction to run(). run() gets
 * an object through the service's field a and its z() method, calls h() then i() on it, and passes
 * that object, the two strings, the result of w(false), the flag and the callback into a new t11
 * handed to its u method.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceCallbackRunnable implements Runnable {
    public final AppMeasurementDynamiteService serviceBinder;;
    public final ct0 callback;
    public final String name;
    public final String origin;
    public final boolean enabled;

    @Override
    public final void run() {
        s21 measurement = this.serviceBinder.a.z();
        ct0 callback = this.callback;
        String name = this.name;
        String origin = this.origin;
        boolean enabled = this.enabled;

        measurement.h();
        measurement.i();
        g41 userData = measurement.w(false);

        measurement.u(new t11(measurement, name, origin, userData, enabled, callback));
    }

    public ServiceCallbackRunnable(AppMeasurementDynamiteService service, ct0 resultCallback, String name, String origin, boolean enabled) {
        this.serviceBinder = service;
        this.callback = resultCallback;
        this.name = name;
        this.origin = origin;
        this.enabled = enabled;
    }
}
