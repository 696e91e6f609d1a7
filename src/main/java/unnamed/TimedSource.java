/*
 * Pairs a required TimeSource with a mutable lastTimestamp that starts at zero.
 */
package unnamed;

public final class TimedSource {
    public final TimeSource source;
    public long lastTimestamp;

    public TimedSource(TimeSource source) {
        Preconditions.checkNotNull(source);
        this.source = source;
    }
}
