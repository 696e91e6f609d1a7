/*
 * Immutable pair of an optional timestamp and time zone; EMPTY is one shared instance with both
 * null.
 */
package unnamed;

import java.util.TimeZone;

public class TimeZoneHolder {
    public static final TimeZoneHolder EMPTY = new TimeZoneHolder(null, null);
    public final Long timestamp;
    public final TimeZone zone;
    public TimeZoneHolder(Long timestamp, TimeZone zone) {
        this.timestamp = timestamp;
        this.zone = zone;
    }
}
