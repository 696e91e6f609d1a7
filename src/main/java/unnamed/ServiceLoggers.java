package unnamed;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Holds a context with a main and a fallback Clock, and has no behavior.
 */
public class ServiceLoggers {
    public final Clock fallbackLogger;
    public final Context context;
    public final Clock logger;

    public ServiceLoggers(Context context, Clock logger, Clock fallbackLogger) {
        this.context = context;
        this.logger = logger;
        this.fallbackLogger = fallbackLogger;
    }

}
