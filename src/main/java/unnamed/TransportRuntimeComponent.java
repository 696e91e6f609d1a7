package unnamed;

import java.io.Closeable;

import javax.inject.Provider;

/** The transport runtime's object graph; closing it closes its event store. */
public abstract class TransportRuntimeComponent extends DelegatingCloseable {
    public Provider<? extends Closeable> transportProvider;
}
