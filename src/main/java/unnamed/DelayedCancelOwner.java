package unnamed;

import android.os.Bundle;

import java.util.Map;

/**
 * A value with a pending save: currentValue and the value it resets to, the pending tasks and
 * the host whose tracker gets the time of a delayed update.
 */
public final class DelayedCancelOwner {

    /** Keeps the time of the last update. */
    public interface Tracker {
        void update(long timestampMillis);
    }

    /** Gives the tracker. */
    public interface Host {
        Tracker getTracker();
    }

    public final Host host;
    public String currentValue;
    public String resetValue;
    public Runnable pending;
    public Runnable pendingTask;
    public boolean ready;

    public DelayedCancelOwner(Host host) {
        this.host = host;
    }

    /** Marks the store usable. */
    public final void ensureReady() {
        ready = true;
    }

    /** Records a new value for a key; null clears it. */
    public final synchronized void onValueChanged(String value, String key) {
        currentValue = value;
    }

    /** Copies the event parameters into the bundle, numbers as longs and the rest as text. */
    public static void addParamsToBundle(Map<?, ?> params, Bundle bundle, boolean overwrite) {
        if (params == null) {
            return;
        }
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            String key = String.valueOf(entry.getKey());
            if (!overwrite && bundle.containsKey(key)) {
                continue;
            }
            Object value = entry.getValue();
            if (value instanceof Long || value instanceof Integer) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value != null) {
                bundle.putString(key, value.toString());
            }
        }
    }
}
