package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Work scheduler: remembers which transports have uploads pending and for which attempt. The
 * platform job that would run them is not part of this app.
 */
public final class DataManager implements StorageController, Config, ClockSource {
    public final Context context;
    public final PendingEventStore eventStore;
    public final StorageConfig config;
    public final List<Object[]> scheduled = new ArrayList<>();

    public DataManager(Context context, PendingEventStore eventStore, StorageConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }

    @Override
    public final void schedule(EventKey key, int attempt) {
        synchronized (scheduled) {
            scheduled.add(new Object[]{key, attempt});
        }
    }
}
