/*
 * Loader over a set of client listeners whose semaphore starts with zero permits; d() drops any
 * permits still available before calling c().
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Semaphore;

public final class DrainingLoader extends BaseLoader<Void> {
    public Semaphore semaphore = new Semaphore(0);
    public Set<ClientConnectionListeners> clients;

    @Override
    public final void d() {
        this.semaphore.drainPermits();
        c();
    }

    public DrainingLoader(Context context, Set<ClientConnectionListeners> set) {
        super(context);
        this.clients = set;
    }
}
