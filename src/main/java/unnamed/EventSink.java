package unnamed;

/** A transport: sends events, optionally telling a callback how scheduling went. */
public interface EventSink<T> {
    void send(AutoValueSupport<T> event);

    void sendWithContext(AutoValueSupport<T> event, EventContext eventContext);
}
