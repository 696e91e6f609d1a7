package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * Uploads the stored events of a transport. No backend is registered in this app, so every
 * attempt ends as a transient error and the events stay stored for a later attempt.
 */
public final class RetryStore {

    /** The stored events and their upload bookkeeping. */
    public interface Events {
        void recordFailure(Iterable events);

        void recordSuccess(Iterable events);

        void recordNextCallTime(EventKey key, long timeMillis);

        boolean hasPendingEventsFor(EventKey key);

        Iterable load(EventKey key);
    }

    /** Clean-up of old events and the attempt counter of each transport. */
    public interface Store {
        int cleanUp();

        void put(EventKey key, int attempt);
    }

    /** Runs work while holding the store's lock. */
    public interface Guard {
        <T> T runGuarded(ResultRunner.Work<T> work);
    }

    public final Context context;
    public final Events eventStore;
    public final Store store;
    public final Guard guard;
    public final TaskScheduler scheduler;
    public final Clock clock;

    public RetryStore(Context context, Events eventStore, Store store, Guard guard, TaskScheduler scheduler, Clock clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.store = store;
        this.guard = guard;
        this.scheduler = scheduler;
        this.clock = clock;
    }

    public final void process(EventKey key, int attempt) {
        Iterable events = (Iterable) guard.runGuarded(new ServiceSupplier(this, key));
        if (!events.iterator().hasNext()) {
            return;
        }
        Result result = new ErrorResult(Result.ResultCode.TRANSIENT_ERROR, -1L);
        guard.runGuarded(() -> new RetryTask(this, result, events, key, attempt).execute());
    }
}
