package unnamed;

/** Holds the measurement manager that a reset or a restart acts on. */
public final class ResetHolder {
    public final MeasurementManager manager;

    public ResetHolder(MeasurementManager manager) {
        this.manager = manager;
    }
}
