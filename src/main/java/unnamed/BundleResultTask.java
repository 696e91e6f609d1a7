package unnamed;

import android.os.Bundle;

/**
 * Request completed with the "data" bundle of the response, or an empty bundle.
 */
public final class BundleResultTask extends IpcRequest<Bundle> {

    public BundleResultTask(int id, Bundle request) {
        super(id, 1, request);
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }

    @Override
    public final void onResponse(Bundle data) {
        // A missing "data" entry completes with Bundle.EMPTY, never with null.
        Bundle response = data.getBundle("data");
        complete(response == null ? Bundle.EMPTY : response);
    }
}
