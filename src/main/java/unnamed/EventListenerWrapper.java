package unnamed;

/** Carries an event listener to the measurement service. */
public final class EventListenerWrapper {
    public final EventListenerRegistrar.EventListener listener;

    public EventListenerWrapper(EventListenerRegistrar.EventListener listener) {
        this.listener = listener;
    }
}
