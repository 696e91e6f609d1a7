/*
 * Base of a client for one Play services service. It keeps the service id, client settings,
 * connection callbacks and failure listener given at construction. Subclasses name the start
 * action and interface descriptor and wrap a binder in the typed interface. By default there is no
 * dynamic lookup, the feature list is empty and the minimum APK version is 0.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;

/** Client of one Play services service, started by an action and reached through a binder. */
public abstract class GmsServiceClient extends GmsClientBase {
    public final int serviceId;
    public final ClientConfig settings;
    public final GoogleApiClient.ConnectionCallbacks connectionCallbacks2;
    public final ConnectionResultCallback failedListener;

    public GmsServiceClient(Context context, Looper looper, int serviceId, ClientConfig settings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, ConnectionResultCallback failedListener) {
        super(context, looper);
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionCallbacks2 = connectionCallbacks;
        this.failedListener = failedListener;
    }

    public boolean usesDynamicLookup() {
        return false;
    }

    /**
     * Builds a new empty array on every call; a subclass overrides this to declare the features it
     * needs.
     */
    public ServiceFeature[] getApiFeatures() {
        return new ServiceFeature[0];
    }

    public abstract String getStartServiceAction();

    public abstract String getServiceDescriptor();

    public int getMinimumApkVersion() {
        return 0;
    }

    /**
     * Subclasses return the typed service interface wrapped around the given binder.
     */
    public abstract IInterface createServiceInterface(IBinder binder);
}
