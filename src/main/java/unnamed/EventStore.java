package unnamed;

import java.io.Closeable;

public interface EventStore extends Closeable {

    boolean q(EventKey backendName);


    int a();

    long getNextCallTime(EventKey backendName);

    void recordNextCallTime(EventKey backendName, long nextEventTimestampMs);

    Iterable<EventKey> m();

    /**
     * Returns a g30, the element type that f, b and s use.
     */
    g30 persist(EventKey backendName, EventPayload event);

    Iterable<g30> f(EventKey backendName);

    void b(Iterable<g30> eventIds);

    void s(Iterable<g30> eventIds);
}
