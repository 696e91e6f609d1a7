package unnamed;

import android.os.Bundle;

/** Builds measurement events. */
public final class Strings {

    /** An event with a copy of its parameters; the flags are not kept. */
    public EventParcel createEvent(String appId, String name, Bundle params, String origin, long timestamp, boolean checkName, boolean checkParams) {
        return new EventParcel(name, params == null ? new Bundle() : new Bundle(params), origin, timestamp);
    }
}
