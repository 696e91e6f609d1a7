package unnamed;

public class LifecycleHolder implements LifecycleProvider {
    public LifecycleTracker lifecycleRegistry = null;
    @Override
    public LifecycleHandle getLifecycle() {
        // Created on first call; after that the same tracker is always returned.
        if (lifecycleRegistry == null)
            lifecycleRegistry = new LifecycleTracker(this);
        return lifecycleRegistry;
    }
}
