/*
 * Sends telemetry records as API calls. A static initializer builds the client key, the client
 * builder and an Api named "ClientTelemetry.API" once, when the class loads, so the Api exists
 * before any constructor hands it to GoogleApi.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.common.Feature;

public final class ClientTelemetryClient extends GoogleApi<Api.ApiOptions.c> implements TelemetryInterface {
    public static final Api.ClientKey<TelemetryClient> TELEMETRY_CLIENT_KEY;
    public static final Api.AbstractClientBuilder<TelemetryClient, Api.ApiOptions.c> TELEMETRY_CALLBACKS;
    public static final Api<Api.ApiOptions.c> TELEMETRY_API;

    public ClientTelemetryClient(Context context) {
        super(context, TELEMETRY_API, Api.ApiOptions.b, GoogleApi.Settings.c);
    }

    static {
        Api.ClientKey<TelemetryClient> clientKey = new Api.ClientKey<>();
        TELEMETRY_CLIENT_KEY = clientKey;
        SignInClientBuilder signInClientBuilder = new SignInClientBuilder();
        // TELEMETRY_CALLBACKS and the Api share this one builder instance.
        TELEMETRY_CALLBACKS = signInClientBuilder;
        TELEMETRY_API = new Api<>("ClientTelemetry.API", signInClientBuilder, clientKey);
    }

    public final Task2<Void> sendTelemetryData(TelemetryData telemetryData) {
        // Each send builds a fresh call that wraps the data in a TelemetryTask and lists
        // TELEMETRY_FEATURE.
        TaskApiCall.Builder builder = new TaskApiCall.Builder<>(null);
        builder.c = new Feature[]{TelemetryFeatures.TELEMETRY_FEATURE};
        builder.b = false;
        builder.a = new TelemetryTask(telemetryData);
        return b(2, builder.a());
    }
}
