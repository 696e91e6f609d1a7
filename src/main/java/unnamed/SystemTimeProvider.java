package unnamed;

/** Uses {@link System#currentTimeMillis()} to get system time. */
public class SystemTimeProvider implements x30 {
    @Override
    public long a() {
        // Wall-clock milliseconds, which can jump when the device clock changes.
        return System.currentTimeMillis();
    }
}
