/*
 * When run, passes the wrapped listener to the measurement service. If no service is connected, it
 * does nothing.
 */
package unnamed;

import android.os.RemoteException;

/** Registers an event listener with the measurement service on the SDK's executor. */
public final class RegisterListenerTask extends TimedTask {
    public final AdManager manager;
    public final EventListenerWrapper wrapper;

    public RegisterListenerTask(AdManager manager, EventListenerWrapper wrapper) {
        super(manager, true);
        this.manager = manager;
        this.wrapper = wrapper;
    }

    @Override
    public final void execute() {
        if (manager.measurementService == null) {
            return;
        }
        try {
            manager.measurementService.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException e) {
            // A remote failure is rethrown unchecked, because execute declares no checked
            // exceptions.
            throw new IllegalStateException(e);
        }
    }
}
