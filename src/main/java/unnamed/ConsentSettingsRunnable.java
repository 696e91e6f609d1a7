/*
 * Delivers consent settings to the owner's service as a queued task. If the owner has no service,
 * an error is logged and the settings are dropped. Otherwise they are registered and the owner is
 * told to flush consent.
 */
package unnamed;

import android.os.RemoteException;

public final class ConsentSettingsRunnable implements Runnable {
    public final MeasurementManager owner;
    public final ParcelableUserData consentSettings;

    public ConsentSettingsRunnable(MeasurementManager owner, ParcelableUserData consentSettings) {
        this.owner = owner;
        this.consentSettings = consentSettings;
    }

    @Override
    public final void run() {
        MeasurementManager manager = this.owner;
        MessageService service = manager.service;
        if (service == null) {
            manager.app.getLogger().errorLogger.log("Failed to send consent settings to service");
        } else {
            try {
                Preconditions.checkNotNull(this.consentSettings);
                service.registerApp(this.consentSettings);
                // flushConsent runs only after registerApp returns normally; a RemoteException
                // skips it and is logged instead.
                this.owner.flushConsent();
            } catch (RemoteException e) {
                this.owner.app.getLogger().errorLogger.log("Failed to send consent settings to the service", e);
            }
        }
    }
}
