package unnamed;

/** Gives access to the measurement runtime (component) for settings lookups. */
public final class AnalyticsHost {
    public final MeasurementContext component;

    public AnalyticsHost(MeasurementContext component) {
        this.component = component;
    }
}
