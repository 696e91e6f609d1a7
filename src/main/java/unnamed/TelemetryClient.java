/*
 * Connects to the client telemetry service of Google Play services through the GmsServiceClient
 * base, supplying the start action, interface descriptor, feature list and minimum APK version.
 * When a binder arrives, a null binder yields null, a local TelemetryServiceInterface is returned
 * as is, and any other binder is wrapped in a TelemetryServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;

public final class TelemetryClient extends GmsServiceClient {
    public TelemetryClient(Context context, Looper looper, ClientConfig clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, ConnectionResultCallback connectionResultCallback) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionResultCallback);
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }

    @Override
    public final ServiceFeature[] getApiFeatures() {
        return TelemetryFeatures.features;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final int getMinimumApkVersion() {
        return 203390000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null)
            return null;
        // queryLocalInterface uses the same descriptor as getServiceDescriptor and finds an object
        // only when the service lives in this process; across processes it returns null and the
        // proxy is used.
        IInterface telemetryServiceInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if(telemetryServiceInterface instanceof TelemetryServiceInterface)
            return (TelemetryServiceInterface) telemetryServiceInterface;
        else
            return new TelemetryServiceProxy(iBinder);
    }
}
