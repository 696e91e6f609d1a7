/*
 * Runnable that looks up a double configuration value for the current app id and publishes it in a
 * shared AtomicReference, then notifies on that reference. A thread waiting on the same
 * reference's monitor is woken once the value is set or the lookup fails.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigValueLoader implements Runnable {
    public final AppContext host;
    public final AtomicReference result;

    @Override
    public final void run() {
        // notify requires holding this monitor, and a waiting thread must synchronize on the same
        // AtomicReference.
        synchronized (result) {
            try {
                double d;
                ConfigParam param;
                final AtomicReference target = result;
                ConfigService configService = host.runtime.config;
                String appId = host.runtime.getAppInfo().getAppId();
                param = ConfigKeys.DOUBLE_CONFIG;
                // A null service throws NullPointerException; the reference is left unset, but the
                // finally block still notifies.
                if (configService == null) throw null;
                parsed:
                {
                    if (appId != null) {
                        final String string = configService.provider.getValue(appId, param.key);
                        // An override such as "0.5" is parsed and passed to param.get; a value
                        // such as "abc" throws NumberFormatException and falls through to the
                        // default.
                        if (!TextUtils.isEmpty(string)) try {
                            d = (Double) param.get(Double.parseDouble(string));
                            break parsed;
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    // Falls back to the default when no valid override exists
                    d = (Double) param.get(null);
                }
                target.set(d);
            } finally {
                // Notifying in finally wakes the waiter even when the lookup throws.
                result.notify();
            }
        }
    }

    public ConfigValueLoader(AppContext appContext, AtomicReference atomicReference) {
        host = appContext;
        result = atomicReference;
    }
}
