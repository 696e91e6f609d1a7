package unnamed;

import android.os.Bundle;

/** The measurement SDK as the app sees it: logs events and applies the collection setting. */
public final class AppContext {
    public final MeasurementContext app;
    public final MeasurementContext host;
    public final MeasurementContext runtime;
    public final MeasurementContext measurementHost;
    public final AnalyticsLogger analytics;

    public AppContext(MeasurementContext app) {
        this.app = app;
        this.host = app;
        this.runtime = app;
        this.measurementHost = app;
        this.analytics = new AnalyticsLogger(app);
    }

    public final void logEvent(String origin, String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        copy.putString("_o", origin);
        analytics.logEvent(name, copy);
    }

    public final void setMeasurementEnabled(Boolean enabled, boolean persist) {
        app.dataCollectionEnabled = enabled;
        applyDataCollectionState();
    }

    /** Starts or stops the service connection to match the collection setting. */
    public final void applyDataCollectionState() {
        if (app.isDataCollectionEnabled()) {
            app.getServiceConnector().start();
        } else {
            app.getServiceConnector().stop();
        }
    }
}
