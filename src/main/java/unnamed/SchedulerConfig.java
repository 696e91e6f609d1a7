/*
 * An immutable value holding a Clock and a per-Priority map of StorageConfig.a entries. Both are
 * null-checked on construction, and equals, hashCode and toString work on their values.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;
import java.util.Map;
import com.google.android.datatransport.Priority;

public final class SchedulerConfig extends StorageConfig {
    public final Clock clock;
    public final Map<Priority, StorageConfig.a> values;

    public SchedulerConfig(Clock clock, Map<Priority, StorageConfig.a> values) {
        // Both fields are required; a null for either one throws NullPointerException with that
        // field's name.
        if (clock == null) {
            throw new NullPointerException("Null clock");
        } else {
            this.clock = clock;
            if (values == null) {
                throw new NullPointerException("Null values");
            } else {
                this.values = values;
            }
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof StorageConfig)) {
            return false;
        } else {
            StorageConfig other = (StorageConfig) o;
            SchedulerConfig config = (SchedulerConfig) other;
            return !this.clock.equals(config.clock) || !this.values.equals(config.values) ? false : true;
        }
    }

    public int hashCode() {
        // Combines the two field hashes with the multiplier 1000003, so configs that are equal by
        // equals also get equal hashes.
        return (clock.hashCode() ^ 1000003) * 1000003 ^ values.hashCode();
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SchedulerConfig{clock=").append(clock);
        sb.append(", values=").append(values);
        sb.append("}");
        return sb.toString();
    }
}
