package unnamed;

import android.content.Context;
import android.os.Looper;

/** Client-builder types of the sign-in service APIs. */
public final class ServiceApi {

    /** Options of such an API. */
    public interface ApiOptions extends Api.ApiOptions {
    }

    /** Client of such an API. */
    public interface ApiClient extends Api.Client {
    }

    /** Builds the client of such an API. */
    public abstract static class AbstractClientBuilder<T extends Api.Client, O> extends Api.AbstractClientBuilder<T, O> {
        public ApiClient buildClient(Context context, Looper looper, ConnectionSettings settings, Object options, unnamed.ApiClient.ApiConnectionCallbacks callbacks, unnamed.ApiClient.ApiConnectionFailedListener failedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }
}
