/*
 * Runnable that hands one event to the measurement manager's bound service and then tells the
 * manager it was sent. If no service is bound when the task runs, the event is dropped with an
 * error log rather than kept for later.
 */
package unnamed;

public final class EventSendTask implements Runnable {
    public final boolean withoutParams;
    public final EventParcel params;
    public final ParcelableUserData event;
    public final MeasurementManager service;


    public EventSendTask(MeasurementManager service, ParcelableUserData event, boolean withoutParams,
                         EventParcel params, String str) {

        this.service = service;
        this.event = event;
        this.withoutParams = withoutParams;
        this.params = params;
    }

    @Override
    public final void run() {
        final MessageService messageService = service.boundService;
        if (messageService == null) {
            MeasurementManager measurementManager = service;
            measurementManager.app.logger().errorLog.log("Discarding data. Failed to send event to service");
            return;
        }

        SafeParcelHelpers.q(event);

        // When withoutParams is set, null is sent in place of the stored params.
        service.sendEvent(messageService, withoutParams ? null : params, event);

        service.onEventSent();
    }
}
