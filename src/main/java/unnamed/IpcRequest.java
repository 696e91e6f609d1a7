package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * A request sent to Play services over a messenger: id, message code (what) and data. Its task
 * completes with the reply; one-way requests complete when sent.
 */
public abstract class IpcRequest<T> {

    /** Holds the task of a request. */
    public static final class CompletionSource<T> {
        public final CompletableTask<T> task = new CompletableTask<>();
    }

    public final int requestId;
    public final int what;
    public final Bundle data;
    public final CompletionSource<T> completionSource = new CompletionSource<>();

    public IpcRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    /** Whether the request expects no reply. */
    public abstract boolean isRetryable();

    public final boolean isOneWay() {
        return isRetryable();
    }

    /** Handles the reply's data. */
    public abstract void onResponse(Bundle data);

    public final void complete(T result) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Finishing " + this + " with " + result);
        }
        completionSource.task.setResult(result);
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + requestId + " oneWay=" + isOneWay() + "}";
    }
}
