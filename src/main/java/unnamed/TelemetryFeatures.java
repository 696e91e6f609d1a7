/*
 * Declares the CLIENT_TELEMETRY feature at version 1, both as a Feature and as a ServiceFeature
 * array.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/** Features of the client telemetry service. */
public final class TelemetryFeatures {
    public static final Feature TELEMETRY_FEATURE = new Feature("CLIENT_TELEMETRY", 1L);
    public static final ServiceFeature[] features = {new ServiceFeature("CLIENT_TELEMETRY", 1L)};
}
