/*
 * Holds the settings shared by a remote API call: the features it needs, whether to auto-resolve,
 * and a request code. The nested Builder collects an executor and these settings, with defaults of
 * auto-resolve on and request code 0. build() passes itself and the settings to BuiltApiCall.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ApiCall<A extends Api.AnyClient, ResultT> {
    public final Feature[] features;
    public final boolean autoResolve;
    public final int requestCode;

    public ApiCall(@RecentlyNonNull Feature[] features, boolean autoResolve, int requestCode) {
        this.features = features;
        // Auto-resolve is forced off whenever features is null, whatever the caller passed in.
        this.autoResolve = (features != null) && autoResolve;
        this.requestCode = requestCode;
    }

    public static class Builder<A extends Api.AnyClient, ResultT> {

        public RemoteCall<A, TaskCompletionSource<ResultT>> executor;
        public Feature[] features;
        public boolean autoResolve = true;
        public int requestCode = 0;


        public Builder(CallMarker marker) {
        }

        @RecentlyNonNull
        public ApiCall<A, ResultT> build() {
            SafeParcelHelpers.f(executor != null, "execute parameter required");
            return new BuiltApiCall(this, features, autoResolve, requestCode);
        }
    }
}
