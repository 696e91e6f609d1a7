package unnamed;

import com.google.android.datatransport.Priority;

/** An event sent through a transport: its payload, priority and optional code. */
public final class EventImpl<T> extends AutoValueSupport<T> {
    public final Integer code;
    public final T payload;
    public final Priority priority;

    public EventImpl(Integer code, T payload, Priority priority) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
    }
}
