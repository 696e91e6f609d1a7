/*
 * Extends the runtime holder, which takes the two clocks and the scheduler, with the uploader and
 * the start-up work, each stored as given.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

/** The transport runtime with its uploader and start-up work. */
public final class EventRuntime extends RuntimeHolder {
    public final RetryStore uploader;
    public final WorkInitializer initializer;

    public EventRuntime(Clock eventClock, Clock uptimeClock, Scheduler scheduler, RetryStore uploader, WorkInitializer initializer) {
        super(eventClock, uptimeClock, scheduler);
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
