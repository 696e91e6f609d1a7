/*
 * Fetches the app instance id from a bound service and caches it in both the in-memory state and
 * the stored prefs. When consent is required and not granted, it clears both copies instead. With
 * no bound messageService it logs and stops. On every path, the finally block posts the result to
 * the callback; the result is null unless the service returned an id.
 */
package unnamed;

import android.os.RemoteException;

public final class AppInstanceIdTask implements Runnable {
    public final MeasurementManager service;
    public final ParcelableUserData request;
    public final ResultCallback callback;

    @Override
    public final void run() {
        String string = null;
        try {
            MainThreadChecker.check();
            // The consent check is skipped entirely when the config flag is off.
            if (service.context.config.getBoolean(null, ConfigKeys.CONSENT_REQUIRED) &&
                    !service.context.getPrefs().getConsent().isGranted()) {
                service.context.getLogger().info.log(
                        "Analytics storage consent denied; will not get app instance id");
                service.context.getState().appInstanceId.set(null);
                service.context.getPrefs().storedAppInstanceId.setValue(null);
                return;
            }
            final MessageService settingsService = service.messageService;
            if (settingsService == null) {
                service.context.getLogger().error.log("Failed to get app instance id");
                return;
            }
            SafeParcelHelpers.q(request);
            string = settingsService.getAppInstanceId(request);
            // A null id leaves both cached copies as they were, but the code still calls refresh
            // and the callback.
            if (string != null) {
                service.context.getState().appInstanceId.set(string);
                service.context.getPrefs().storedAppInstanceId.setValue(string);
            }
            service.refresh();
        } catch (RemoteException exception) {
            service.context.getLogger().error.logWithException("Failed to get app instance id", exception);
        } finally {
            service.context.getCallbacks().postResult(callback, string);
        }
    }

    public AppInstanceIdTask(MeasurementManager service, ParcelableUserData request, ResultCallback callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }
}
