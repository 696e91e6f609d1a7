package unnamed;

/** Told whether scheduling an event failed (with the error) or worked (null). */
public interface EventContext {
    void onResult(Exception error);
}
