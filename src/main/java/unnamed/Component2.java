package unnamed;

/** A part of the measurement runtime; component counts how many parts exist and are ready. */
public abstract class Component2 {

    /** Counts of the runtime's parts. */
    public static final class Counters {
        public int constructedCount;
        public final java.util.concurrent.atomic.AtomicInteger initializedCount = new java.util.concurrent.atomic.AtomicInteger();
    }

    public static final Counters counters = new Counters();
    public final MeasurementContext app;
    public final Counters component = counters;

    public Component2(MeasurementContext app) {
        this.app = app;
    }
}
