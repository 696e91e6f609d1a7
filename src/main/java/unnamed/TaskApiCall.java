package unnamed;

import com.google.android.gms.common.Feature;

/** A call that completes a task: its remote part, required features and auto-resolve flag. */
public final class TaskApiCall<A, R> {
    public final TelemetryTask remoteCall;
    public final Feature[] features;
    public final boolean autoResolve;

    public TaskApiCall(TelemetryTask remoteCall, Feature[] features, boolean autoResolve) {
        this.remoteCall = remoteCall;
        this.features = features;
        this.autoResolve = autoResolve;
    }

    /** Builds a call: a is the remote part, b auto-resolve, c the features; a() builds. */
    public static final class Builder<A, R> {
        public TelemetryTask a;
        public boolean b = true;
        public Feature[] c;

        public Builder(Object marker) {
        }

        public TaskApiCall<A, R> a() {
            if (a == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new TaskApiCall<>(a, c, b);
        }
    }
}
