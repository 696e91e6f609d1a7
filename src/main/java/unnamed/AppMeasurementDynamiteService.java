package unnamed;

/** The measurement service loaded from Play services; not available in this app. */
public final class AppMeasurementDynamiteService {
    public final MeasurementContext a;
    public final MeasurementContext host;

    public AppMeasurementDynamiteService(MeasurementContext runtime) {
        this.a = runtime;
        this.host = runtime;
    }

    /** Sends an event to the measurement service once it is bound. */
    public final void logEvent(EventParcel event, String name) {
        MeasurementManager manager = a.getMeasurementManager();
        if (manager != null) {
            manager.enqueueTask(() -> manager.sendEvent(manager.service, event, null));
        }
    }
}
