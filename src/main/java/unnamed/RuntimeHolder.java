package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

/** The transport runtime: its clocks and the scheduler events go to. */
public class RuntimeHolder implements Component {
    public final Clock eventClock;
    public final Clock uptimeClock;
    public final Scheduler scheduler;

    public RuntimeHolder(Clock eventClock, Clock uptimeClock, Scheduler scheduler) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
    }
}
