/*
 * Records the outcome of one upload attempt for a batch of events inside a synchronization guard.
 */
package unnamed;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class RetryTask implements SynchronizationGuard.CriticalSection {
    public final RetryStore repository;
    public final Result result;
    public final Iterable events;
    public final EventKey key;
    public final int attempt;

    public RetryTask(RetryStore repository, Result result, Iterable events, EventKey key, int attempt) {
        this.repository = repository;
        this.result = result;
        this.events = events;
        this.key = key;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        RetryStore store = this.repository;
        Result result = this.result;
        Iterable events = this.events;
        EventKey key = this.key;
        int attempt = this.attempt;
        ErrorResult errorResult = (ErrorResult) result;
        // A transient error marks the events as failed and reschedules with the next attempt
        // number, so attempt 2 becomes 3.
        if (errorResult.status == Result.ResultCode.TRANSIENT_ERROR) {
            store.eventStore.recordFailure(events);
            store.scheduler.schedule(key, attempt + 1);
        } else {
            // Any other status counts as success; OK also stores the next allowed call time as the
            // clock time plus the reply's delay, and any events still pending restart at attempt
            // 1.
            store.eventStore.recordSuccess(events);
            if (errorResult.status == Result.ResultCode.OK) {
                store.eventStore.recordNextCallTime(key, store.clock.getTime() + errorResult.retryDelayMillis);
            }
            if (store.eventStore.hasPendingEventsFor(key)) {
                store.scheduler.schedule(key, 1);
            }
        }
        return null;
    }
}
