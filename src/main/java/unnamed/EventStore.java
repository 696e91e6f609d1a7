package unnamed;

import java.io.Closeable;

public interface EventStore extends Closeable {

    boolean q(c10 backendName);


    int a();

    long getNextCallTime(c10 backendName);

    void recordNextCallTime(c10 backendName, long nextEventTimestampMs);

    Iterable<c10> m();

    /**
     * Returns a g30, the element type that f, b and s use.
     */
    g30 persist(c10 backendName, z00 event);

    Iterable<g30> f(c10 backendName);

    void b(Iterable<g30> eventIds);

    void s(Iterable<g30> eventIds);
}
