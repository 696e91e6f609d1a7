package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

/** Uses {@link System#currentTimeMillis()} to get system time. */
public class SystemTimeProvider implements Clock {
    @Override
    public long getTime() {
        // Wall-clock milliseconds, which can jump when the device clock changes.
        return System.currentTimeMillis();
    }
}
