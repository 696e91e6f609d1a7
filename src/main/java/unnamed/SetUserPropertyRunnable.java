/*
 * Applies a user-property update through MeasurementManager. When its messageService is null, the
 * event is dropped with an error log; otherwise the event goes through SafeParcelHelpers.q, then
 * setUserPropertyInternal, then flushQueue.
 */
package unnamed;

public final class SetUserPropertyRunnable implements Runnable {
    public final UserAttribute callback;

    public final ParcelableUserData event;

    public final MeasurementManager service;

    public final boolean clearValue;

    public SetUserPropertyRunnable(MeasurementManager service, ParcelableUserData event, boolean clearValue, UserAttribute callback) {
        this.service = service;
        this.event = event;
        this.clearValue = clearValue;
        this.callback = callback;
    }

    public final void run() {
        MessageService messageService = this.service.messageService;
        if (messageService == null) {
            this.service.appInstance.logger().errorLog.log("Discarding data. Failed to set user property");
        } else {
            SafeParcelHelpers.q(event);
            // When clearValue is true, null is passed in place of callback.
            this.service.setUserPropertyInternal(messageService, this.clearValue ? null : callback, event);
            this.service.flushQueue();
        }
    }
}
