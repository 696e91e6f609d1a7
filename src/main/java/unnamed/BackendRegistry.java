/*
 * Looks up transport backends by name in a map. get is synchronized on the registry.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Transport backends by name; a name with no backend gives null. */
public final class BackendRegistry implements ValueLookup {
    public final Context context;
    public final ServiceLoggers loggers;
    public final Map<String, ResponseValue> backends = new HashMap<>();

    public BackendRegistry(Context context, ServiceLoggers loggers) {
        this.context = context;
        this.loggers = loggers;
    }

    @Override
    public final synchronized ResponseValue get(String name) {
        return backends.get(name);
    }
}
