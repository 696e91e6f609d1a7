/*
 * Lifecycle callback that links a GoogleApiManager to a LifecycleFragment for API keys used
 * without a connection. It registers itself with the fragment when constructed. On start and on
 * stop it asks the manager to flush its requests, but only when pendingRequests is non-empty. On
 * destroy it clears the manager's helper reference and key set while holding
 * GoogleApiManager.lock.
 */
package unnamed;

import androidx.collection.ArraySet;

public class ConnectionlessLifecycleHelper extends LifecycleCallback2 {

    public final GoogleApiManager apiManager;

    public final ArraySet<ApiKey<?>> pendingRequests = new ArraySet<>();

    public ConnectionlessLifecycleHelper(LifecycleFragment lifecycleFragment, GoogleApiManager apiManager) {
        super(lifecycleFragment, PlayServicesAvailability.instance);
        this.apiManager = apiManager;
        this.lifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override // unnamed.LifecycleCallback2
    public void onStart() {
        if (this.pendingRequests.isEmpty()) {
            return;
        }
        this.apiManager.flushRequests(this);
    }

    @Override // unnamed.LifecycleCallback2
    public void onStop() {
        // The stopped flag is set before flushing, so the manager already sees this helper as
        // stopped during flushRequests.
        this.stopped = true;
        if (this.pendingRequests.isEmpty()) {
            return;
        }
        this.apiManager.flushRequests(this);
    }

    @Override // unnamed.LifecycleCallback2
    public void onDestroy() {
        this.stopped = false;
        GoogleApiManager manager = this.apiManager;
        synchronized (GoogleApiManager.lock) {
            // Unregister only if this helper is still the manager's current one
            if (manager.connectionlessHelper == this) {
                manager.connectionlessHelper = null;
                manager.connectionlessKeys.clear();
            }
        }
    }
}
