/*
 * Plugs into ServiceApi.AbstractClientBuilder but never returns a client. buildClient casts the
 * options to NonEqualityBase and then throws NoSuchMethodError. Options of another type therefore
 * fail with ClassCastException, and all others with NoSuchMethodError.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ServiceApi.AbstractClientBuilder {
    @Override
    public final ServiceApi.ApiClient buildClient(Context context,
                                                  Looper looper,
                                                  ConnectionSettings clientSettings,
                                                  Object clientOptions,
                                                  ApiClient.ApiConnectionCallbacks connectionCallbacks,
                                                  ApiClient.ApiConnectionFailedListener failedListener) {
        NonEqualityBase nonEqualityBase = (NonEqualityBase) clientOptions;
        throw new NoSuchMethodError();
    }
}
