/*
 * Registers event listeners with an AdManager. Each listener is wrapped once and recorded, paired
 * with its wrapper, in the manager's shared eventListeners list under that list's lock. The
 * wrapper is then registered with the measurement service directly on the calling thread when that
 * service exists. If there is no service, or the direct call throws one of the listed exceptions,
 * registration is handed to the manager's executor as a RegisterListenerTask.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.RecentlyNonNull;

public class EventListenerRegistrar
{
    public final AdManager service;
    
    public EventListenerRegistrar(final AdManager service) {
        this.service = service;
    }
    
    public void addListener(@RecentlyNonNull final EventListener eventListener) {
        final AdManager service = this.service;
        Checks.checkNotNull(eventListener);
        EventListenerWrapper wrapper;
        // The duplicate check and the insertion share one synchronized block, so two threads
        // cannot both add an equal listener. Equality comes from the listener's equals.
        synchronized (service.eventListeners) {
            for (int i = 0; i < service.eventListeners.size(); i++) {
                if (eventListener.equals(service.eventListeners.get(i).first)) {
                    Log.w(service.logTag, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new EventListenerWrapper(eventListener);
            service.eventListeners.add(new Pair(eventListener, wrapper));
        }
        // A successful direct registration returns at once; only a missing service or a caught
        // exception reaches the executor fallback below.
        if (service.measurementService != null) {
            try {
                service.measurementService.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(service.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Fall back to registering on the service's own executor
        service.executor.execute(new RegisterListenerTask(service, wrapper));
    }
    
    public interface EventListener extends BaseEventListener
    {
    }
}
