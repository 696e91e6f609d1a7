package unnamed;

/** Scheduling callbacks. */
public final class EventContexts {
    /** Ignores the outcome. */
    public static final EventContext DEFAULT = error -> {
    };
}
