/*
 * Coordinates two load requests under a shared lock object. The primary request's state alone
 * defines this coordinator's running, complete and cleared status, and the fallback is started
 * with it until the primary succeeds. Only primary outcomes are forwarded to the optional parent,
 * and a primary success clears an unfinished fallback. Both request fields must be set before
 * begin, clear, pause or isAnyResourceSet, which call them without null checks.
 */
package unnamed;

public class PairedRequestCoordinator implements LoadCoordinator, LoadRequest
{
    public volatile LoadRequest fallbackRequest;
    public volatile LoadRequest primaryRequest;
    public final LoadCoordinator parent;
    public final Object lock;
    public LoadCoordinator.RequestState primaryState;
    public LoadCoordinator.RequestState fallbackState;
    /**
     * True only while begin holds the lock; the finally block resets it even if a request's begin
     * throws.
     */
    public boolean isBusy;
    
    public PairedRequestCoordinator(final Object lock, final LoadCoordinator parent) {
        primaryState = LoadCoordinator.RequestState.CLEARED;
        fallbackState = LoadCoordinator.RequestState.CLEARED;
        this.lock = lock;
        this.parent = parent;
    }
    
    @Override
    public void begin() {
        synchronized (lock) {
            isBusy = true;
            try {
                // The fallback starts first unless the primary already succeeded or the fallback
                // is already running. After clear both states are CLEARED, so both requests start.
                if (primaryState != LoadCoordinator.RequestState.SUCCESS && fallbackState != LoadCoordinator.RequestState.RUNNING) {
                    fallbackState = LoadCoordinator.RequestState.RUNNING;
                    fallbackRequest.begin();
                }
                // Because the lock is held, isBusy can only be false here if clear ran during
                // fallbackRequest.begin on this thread; in that case the primary is not started.
                if (isBusy && primaryState != LoadCoordinator.RequestState.RUNNING) {
                    primaryState = LoadCoordinator.RequestState.RUNNING;
                    primaryRequest.begin();
                }
            }
            finally {
                isBusy = false;
            }
        }
    }
    
    @Override
    public void clear() {
        synchronized (lock) {
            isBusy = false;
            final LoadCoordinator.RequestState clearedState = LoadCoordinator.RequestState.CLEARED;
            primaryState = clearedState;
            fallbackState = clearedState;
            fallbackRequest.clear();
            primaryRequest.clear();
        }
    }
    
    @Override
    public void pause() {
        synchronized (lock) {
            // A request whose state is complete keeps it; any other state, including CLEARED,
            // becomes PAUSED.
            if (!fallbackState.isComplete) {
                fallbackState = LoadCoordinator.RequestState.PAUSED;
                fallbackRequest.pause();
            }
            if (!primaryState.isComplete) {
                primaryState = LoadCoordinator.RequestState.PAUSED;
                primaryRequest.pause();
            }
        }
    }
    
    @Override
    public boolean isEquivalentTo(final LoadRequest requester) {
        // Runs without the lock: two coordinators match when each pair of requests is equivalent
        // or both are null. Any other type never matches.
        if (requester instanceof PairedRequestCoordinator) {
            final PairedRequestCoordinator that = (PairedRequestCoordinator)requester;
            return ((this.primaryRequest == null) ? (that.primaryRequest == null) : this.primaryRequest.isEquivalentTo(that.primaryRequest)) && ((this.fallbackRequest == null) ? (that.fallbackRequest == null) : this.fallbackRequest.isEquivalentTo(that.fallbackRequest));
        }
        return false;
    }
    
    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return primaryState == LoadCoordinator.RequestState.RUNNING;
        }
    }
    
    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return primaryState == LoadCoordinator.RequestState.SUCCESS;
        }
    }
    
    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return primaryState == LoadCoordinator.RequestState.CLEARED;
        }
    }
    
    @Override
    public void onRequestSuccess(final LoadRequest requester) {
        synchronized (lock) {
            // A fallback success only records its state and is not forwarded to the parent.
            if (requester.equals(fallbackRequest)) {
                fallbackState = LoadCoordinator.RequestState.SUCCESS;
                return;
            }
            primaryState = LoadCoordinator.RequestState.SUCCESS;
            if (parent != null) {
                parent.onRequestSuccess(this);
            }
            if (!fallbackState.isComplete) {
                fallbackRequest.clear();
            }
        }
    }
    
    @Override
    public void onRequestFailed(final LoadRequest requester) {
        synchronized (lock) {
            // The test here is inverted: any requester other than the primary is recorded as a
            // fallback failure, and that failure is not forwarded.
            if (!requester.equals(primaryRequest)) {
                fallbackState = LoadCoordinator.RequestState.FAILED;
                return;
            }
            primaryState = LoadCoordinator.RequestState.FAILED;
            if (parent != null) {
                parent.onRequestFailed(this);
            }
        }
    }
    
    @Override
    public boolean canSetImage(final LoadRequest requester) {
        synchronized (lock) {
            // Only the primary may set an image, and only while neither request has a resource set
            // and the parent allows it.
            return (parent == null || parent.canSetImage(this)) && requester.equals(primaryRequest) && !isAnyResourceSet();
        }
    }
    
    @Override
    public boolean canNotifyStatusChanged(final LoadRequest requester) {
        synchronized (lock) {
            // The fallback may report status changes only until the primary succeeds.
            return (parent == null || parent.canNotifyStatusChanged(this)) && (requester.equals(primaryRequest) || primaryState != LoadCoordinator.RequestState.SUCCESS);
        }
    }
    
    @Override
    public boolean canNotifyCleared(final LoadRequest requester) {
        synchronized (lock) {
            // Clears are reported only for the primary, and never while it is PAUSED.
            return (parent == null || parent.canNotifyCleared(this)) && requester.equals(primaryRequest) && primaryState != LoadCoordinator.RequestState.PAUSED;
        }
    }
    
    @Override
    public boolean isAnyResourceSet() {
        synchronized (lock) {
            return fallbackRequest.isAnyResourceSet() || primaryRequest.isAnyResourceSet();
        }
    }
    
    @Override
    public LoadCoordinator getRoot() {
        synchronized (lock) {
            // Delegates up the parent chain; a coordinator without a parent is its own root.
            return (parent != null) ? parent.getRoot() : this;
        }
    }
}
