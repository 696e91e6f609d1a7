package unnamed;

/** Sends telemetry data. */
public interface TelemetryInterface {
    Task2<Void> sendTelemetryData(TelemetryData data);
}
