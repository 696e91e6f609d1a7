package unnamed;

import android.content.Context;

/** What a runtime component offers: log, clock, service connector, thread checks and context. */
public interface SessionHandle {
    LogFormatter getLogger();

    TimeSource getClient();

    ServiceConnector getConnector();

    ThreadUtils getScheduler();

    Context getContext();
}
