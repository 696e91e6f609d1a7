package unnamed;

import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Client side of the measurement SDK: its listeners, the executor its work runs on and the
 * remote measurement service once loaded. Without Play services the service stays null.
 */
public final class AdManager {

    /** The remote measurement service. */
    public interface MeasurementService {
        void registerOnMeasurementEventListener(EventListenerWrapper listener) throws RemoteException;
    }

    /** Records how long ad units are exposed. */
    public static final class AdExposureTracker {
        public final java.util.Map<String, Long> startTimes = new java.util.HashMap<>();

        public synchronized void beginAdUnitExposure(String adUnitId, long startMillis) {
            startTimes.put(adUnitId, startMillis);
        }
    }

    public final String logTag = "FA";
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final List<Pair<EventListenerRegistrar.EventListener, EventListenerWrapper>> eventListeners = new ArrayList<>();
    public final AdExposureTracker adExposureTracker = new AdExposureTracker();
    public MeasurementService measurementService;
    public volatile boolean cancelled;

    /** Logs a failed task; a fatal one also stops further tasks. */
    public final void handleError(Exception error, boolean fatal, boolean notify) {
        cancelled |= fatal;
        if (fatal) {
            Log.w(logTag, "Data collection startup failed. No data will be collected.", error);
            return;
        }
        if (notify) {
            Log.w(logTag, "Error with data collection. Data lost.", error);
        }
    }
}
