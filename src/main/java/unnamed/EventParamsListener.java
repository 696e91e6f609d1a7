package unnamed;

import android.os.Bundle;

/** Told about an event with its parameters; a(origin, params). */
public interface EventParamsListener {
    void a(String origin, Bundle params);
}
