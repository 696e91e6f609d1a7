/*
 * Wraps a MeasurementContext and forwards start and stop to that context's service connector. The
 * five SessionHandle getters never return a value; each one throws when called.
 */
package unnamed;

import android.content.Context;

import org.checkerframework.dataflow.qual.Pure;

public class DelegatingComponent implements SessionHandle {
    public final MeasurementContext delegate;

    public DelegatingComponent(MeasurementContext delegate) {
        SafeParcelHelpers.q(delegate);
        this.delegate = delegate;
    }

    @Override
    public final @Pure
    LogFormatter getLogger() {
        throw null;
    }

    @Override
    public final @Pure
    TimeSource getClient() {
        throw null;
    }

    @Override
    public final @Pure
    ServiceConnector getConnector() {
        throw null;
    }

    @Override
    public final @Pure
    ThreadUtils getScheduler() {
        throw null;
    }

    @Override
    public final @Pure
    Context getContext() {
        throw null;
    }

    /**
     * Both lifecycle calls fetch the connector from the delegate each time rather than holding a
     * reference to it.
     */
    public void stop() {
        delegate.getServiceConnector().stop();
    }

    public void start() {
        delegate.getServiceConnector().start();
    }
}
