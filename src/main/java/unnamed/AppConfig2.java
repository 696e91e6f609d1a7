/*
 * Holds one long setting in an immutable object; the shared current instance starts at 3600000 and
 * is replaced as a whole through the atomic reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The current measurement settings. */
public final class AppConfig2 {
    public static final AtomicReference<AppConfig2> instance = new AtomicReference<>(new AppConfig2(3600000L));
    public final long longValue;

    public AppConfig2(long longValue) {
        this.longValue = longValue;
    }

    public Long value() {
        return longValue;
    }
}
