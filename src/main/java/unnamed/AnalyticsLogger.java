/*
 * Keeps a last-event record and a session timestamp in the MeasurementContext store. logEvent
 * encodes an event name and bundle as a URI string and stamps the time, and the two checks read
 * that timestamp back against a configured interval.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class AnalyticsLogger {

    public final MeasurementContext app;

    public AnalyticsLogger(MeasurementContext appMeasurement) {
        this.app = appMeasurement;
    }

    /**
     * A stored value of 0 or less counts as no timestamp.
     */
    public final boolean hasSessionTimestamp() {
        return this.app.getStore().sessionTimestamp.get() > 0;
    }

    public final boolean isIntervalElapsed() {
        if (!hasSessionTimestamp()) {
            return false;
        }
        long now = System.currentTimeMillis();
        TimestampStore timestampStore = this.app.getStore().sessionTimestamp;
        // Example: stored 1000, now 5000 and configured 3000 give 4000 > 3000, so true. An elapsed
        // time equal to the interval gives false.
        long elapsed = now - timestampStore.get();
        return elapsed > this.app.config.getLong(null, ConfigKeys.SESSION_INTERVAL);
    }

    public final void logEvent(String str, Bundle bundle) {
        Uri uri;
        // The session manager is refreshed even when logging is disabled.
        this.app.getSessionManager().refresh();
        if (!this.app.isDisabled()) {
            String uriString = null;
            // An empty bundle produces no URI, so nothing is stored and the timestamp is left
            // alone.
            if (bundle.isEmpty()) {
                uri = null;
            } else {
                if (true == str.isEmpty()) {
                    str = "auto";
                }
                // The event name becomes the path and each bundle key a query parameter; an empty
                // name with key k=v gives auto?k=v.
                Uri.Builder appendPath = new Uri.Builder().path(str);
                for (String key : bundle.keySet()) {
                    appendPath.appendQueryParameter(key, bundle.getString(key));
                }
                uri = appendPath.build();
            }
            if (uri != null) {
                uriString = uri.toString();
            }
            if (!TextUtils.isEmpty(uriString)) {
                this.app.getStore().lastEvent.set(uriString);
                TimestampStore timestampStore = this.app.getStore().sessionTimestamp;
                timestampStore.set(System.currentTimeMillis());
            }
        }
    }
}
