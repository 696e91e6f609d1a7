/*
 * A transport key made of a backend name, optional extras and a priority, built through a Builder
 * that checks the two required parts.
 */
package unnamed;

import com.google.android.datatransport.Priority;

/** A transport key: backend name (as name and backendName), extras and priority. */
public final class AutoTransportContext extends EventKey {
    public final String name;
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public AutoTransportContext(String name, byte[] extras, Priority priority) {
        this.name = name;
        // backendName always equals name, because both are set from one argument.
        this.backendName = name;
        this.extras = extras;
        this.priority = priority;
    }

    /** Needs a name and a priority. */
    public static final class Builder extends EventKey.Builder {
        /**
         * Extras are not checked, so they may stay null in the built key.
         */
        public byte[] extras;

        public EventKey build() {
            // Name is checked before priority, so when both are missing the message mentions only
            // backendName.
            if (name == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            if (priority == null) {
                throw new IllegalStateException("Missing required properties: priority");
            }
            return new AutoTransportContext(name, extras, priority);
        }
    }
}
