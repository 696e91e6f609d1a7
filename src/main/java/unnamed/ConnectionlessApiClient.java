/*
 * Sends API calls for a GoogleApi straight to its manager's handler instead of through a connected
 * client. The constructor gives the base class the message used by calls this client does not
 * support, and getLooper exposes the API's own looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;


import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;
import com.google.android.gms.common.api.Result;

public final class ConnectionlessApiClient<O extends Api.ApiOptions> extends ConnectionlessBase {

    @NotOnlyInitialized
    public final GoogleApi<O> apiClient;

    public ConnectionlessApiClient(GoogleApi<O> googleApi) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.apiClient = googleApi;
    }

    @Override // unnamed.ConnectionlessBase
    public final Looper getLooper() {
        return apiClient.looper;
    }

    @Override // unnamed.ConnectionlessBase
    public final <A extends Api.AnyClient, T extends ApiCallBuilder<? extends Result, A>> T enqueue(T task) {
        // Once k is true on the task it stays true; otherwise it takes the value
        // BasePendingResult.l currently yields.
        task.k = task.k || BasePendingResult.l.get().booleanValue();
        GoogleApiManager manager = this.apiClient.apiManager;
        ApiCallRunner runner = new ApiCallRunner<>(1, task);
        // Hand the call over to the manager's handler thread
        Handler handler = manager.handler;
        // The message carries the runner, the manager's request counter as read at this moment,
        // and the owning API. The same task is returned so the caller keeps a handle to its
        // result.
        handler.sendMessage(handler.obtainMessage(4, new ApiCallMessage(runner, manager.requestCounter.get(), this.apiClient)));
        return task;
    }
}
