package unnamed;


/**
 * Container for an {@code AppMeasurementDynamiteService} object and its associated
 * {@code ServiceCallback}.
 */
public final class ServiceHolder {
    /** The service object */
    public final AppMeasurementDynamiteService service;

    /** The callback associated with the service */
    public final ServiceCallback callback;

    /**
     * Create a new instance of a {@code ServiceHolder} object.
     *
     * @param service
     *     The {@code AppMeasurementDynamiteService} object to hold
     * @param callback
     *     The callback to hold
     */
    public ServiceHolder(AppMeasurementDynamiteService service, ServiceCallback callback) {
        // Both fields are final and set only here, so the service and callback always stay paired.
        this.service = service;
        this.callback = callback;
    }
}
