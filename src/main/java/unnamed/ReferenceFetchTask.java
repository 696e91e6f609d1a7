/*
 * Fills the shared reference with the service's user properties for one origin and name, then
 * wakes whoever is waiting on that reference. When no service is connected, the result is an empty
 * list instead.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Fetches user properties from the service into the reference, waking the waiting caller. */
public final class ReferenceFetchTask implements Runnable {
    public final MeasurementManager manager;
    public final AtomicReference result;
    public final String origin;
    public final String name;
    public final ParcelableUserData app;
    public final boolean includeInternal;

    public ReferenceFetchTask(MeasurementManager manager, AtomicReference result, String origin, String name, ParcelableUserData app, boolean includeInternal) {
        this.manager = manager;
        this.result = result;
        this.origin = origin;
        this.name = name;
        this.app = app;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        // The caller must wait on this same reference object, because notify requires holding its
        // monitor.
        synchronized (result) {
            try {
                MessageService service = manager.service;
                result.set(service == null ? Collections.emptyList()
                        : service.getUserPropertiesByOrigin(origin, name, includeInternal, app));
            } finally {
                // This runs in finally, so the waiter wakes even when the call throws; in that
                // case the reference keeps its earlier value.
                result.notify();
            }
        }
    }
}
