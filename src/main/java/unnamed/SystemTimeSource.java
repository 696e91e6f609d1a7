/*
 * Supplies wall-clock milliseconds as a TimeSource; INSTANCE is a shared, stateless instance.
 */
package unnamed;

public class SystemTimeSource implements TimeSource {

    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

}
