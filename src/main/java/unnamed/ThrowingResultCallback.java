/*
 * Status callback whose two status hooks both throw UnsupportedOperationException, so any status
 * sent to it fails.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class ThrowingResultCallback extends StatusCallback {

    @Override
    public void handleStatus(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reportStatus(Status status) {
        throw new UnsupportedOperationException();
    }
}
