/*
 * Holds an event whose payload is already encoded, plus a Builder that checks the required values.
 * The name and payload setters reject null at once. The times are kept boxed so build() can tell
 * an unset time from 0, and build() throws if any of these or the metadata map is still unset.
 * Only code may stay null; it and metadata have no setter and are assigned through the public
 * fields.
 */
package unnamed;

import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.Map;

/** An event ready to store: transport name, code, payload, times and metadata. */
public final class EventPayload {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    public EventPayload(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }

    /** Needs a transport name, a payload, both times and the metadata map. */
    public static final class Builder {
        public String transportName;
        public Integer code;
        public EncodedPayload encodedPayload;
        public Long eventMillis;
        public Long uptimeMillis;
        public Map<String, String> metadata;

        public Builder setTransportName(String transportName) {
            if (transportName == null) {
                // Failing here names the field, while build() would only report that something is
                // missing.
                throw new NullPointerException("Null transportName");
            }
            this.transportName = transportName;
            return this;
        }

        public Builder setEncodedPayload(EncodedPayload encodedPayload) {
            if (encodedPayload == null) {
                throw new NullPointerException("Null encodedPayload");
            }
            this.encodedPayload = encodedPayload;
            return this;
        }

        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        public EventPayload build() {
            // Example: a builder with name, payload and both times set but no metadata map still
            // throws here.
            if (transportName == null || encodedPayload == null || eventMillis == null || uptimeMillis == null || metadata == null) {
                throw new IllegalStateException("Missing required properties");
            }
            // The two Long times unbox here; the check above keeps that from throwing
            // NullPointerException.
            return new EventPayload(transportName, code, encodedPayload, eventMillis, uptimeMillis, metadata);
        }
    }
}
