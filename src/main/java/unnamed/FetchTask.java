/*
 * Runnable that copies its fields into locals and reaches the measurement manager through the
 * AppContext's measurementHost. It calls ensureSetup and then ensureConnected, and reads user data
 * with a false argument. It then queues a ReferenceFetchTask carrying the shared AtomicReference,
 * both names, that user data and the enabled flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FetchTask implements Runnable {
    /**
     * Raw AtomicReference, passed to the ReferenceFetchTask unchanged; no element type is fixed
     * here.
     */
    public final AtomicReference owner;
    public final AppContext refer;
    public final String secondaryName;
    public final boolean enabled;
    public final String primaryName;

    public FetchTask(AppContext context, AtomicReference atomicReference, String primaryName, String secondaryName, boolean enabled) {
        this.refer = context;
        this.owner = atomicReference;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        MeasurementManager manager = this.refer.measurementHost.getMeasurementManager();
        AtomicReference atomicReference = this.owner;
        String primaryName = this.primaryName;
        String secondaryName = this.secondaryName;
        boolean enabled = this.enabled;
        manager.ensureSetup();
        manager.ensureConnected();
        ParcelableUserData userData = manager.getUserData(false);
        manager.enqueueTask(new ReferenceFetchTask(manager, atomicReference, primaryName, secondaryName, userData, enabled));
    }
}
