package unnamed;

/** Sends telemetry data to the telemetry service. */
public final class TelemetryTask {
    public final TelemetryData data;

    public TelemetryTask(TelemetryData data) {
        this.data = data;
    }
}
