package unnamed;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final AppInstanceIdManager owner;
    public final ParcelableUserData config;

    public AppInstanceIdCallable(AppInstanceIdManager owner, ParcelableUserData config) {
        this.owner = owner;
        this.config = config;
    }

    /**
     * Returns the app instance id or null. With the consent-check flag on, both the stored consent
     * for the app and the config's consent string must allow analytics. If either refuses, null is
     * returned.
     */
    @Override
    public final Object call() {
        String appInstanceId = null;

        MainThreadChecker.check();

        // Consent is only checked when this flag is enabled
        if (owner.service.settings.isEnabled(null, ConfigKeys.CONSENT_CHECK)) {
            // Both checks must pass; the stored consent is read first.
            boolean hasAnalyticsConsent = owner.getConsent(config.appId).isAnalyticsAllowed() && ConsentSettings.parse(config.consentString).isAnalyticsAllowed();

            if (!hasAnalyticsConsent) {
                owner.logger().debug.log("Analytics storage consent denied. Returning null app instance id");
            } else {
                // Retrieve the app instance ID
                UserConfig userConfig = owner.getUserConfig(config);
                appInstanceId = userConfig.getAppInstanceId();
            }
        } else {
            // If not checking consent, directly retrieve app instance ID
            UserConfig userConfig = owner.getUserConfig(config);
            appInstanceId = userConfig.getAppInstanceId();
        }

        // Return the retrieved app instance ID
        return appInstanceId;
    }
}
