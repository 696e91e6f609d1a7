package unnamed;

import android.content.Context;

/**
 * Holds a context with a main and a fallback Logger2, and has no behavior.
 */
public class ServiceLoggers {
    public final Logger2 fallbackLogger;
    public final Context context;
    public final Logger2 logger;

    public ServiceLoggers(Context context, Logger2 logger, Logger2 fallbackLogger) {
        this.context = context;
        this.logger = logger;
        this.fallbackLogger = fallbackLogger;
    }

}
