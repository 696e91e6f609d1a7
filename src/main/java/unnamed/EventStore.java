/*
 * Contract for storing events by EventKey. persist adds an event and returns its PersistedEvent, f
 * lists the events for a key, b and s take batches of them, and the next call time can be read and
 * recorded for each key. Callers close it when done.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.io.Closeable;

public interface EventStore extends Closeable {

    boolean q(EventKey backendName);


    int a();

    long getNextCallTime(EventKey backendName);

    void recordNextCallTime(EventKey backendName, long nextEventTimestampMs);

    Iterable<EventKey> m();

    /**
     * Returns a PersistedEvent, the element type that f, b and s use.
     */
    PersistedEvent persist(EventKey backendName, EventPayload event);

    Iterable<PersistedEvent> f(EventKey backendName);

    void b(Iterable<PersistedEvent> eventIds);

    void s(Iterable<PersistedEvent> eventIds);
}
