package unnamed;

/** A transport backend; createContext adds the backend's own metadata to an event. */
public interface ResponseValue {
    EventPayload createContext(EventPayload event);
}
