package unnamed;

import com.google.android.gms.common.api.Status;

/** Handles and reports the status of a finished call. */
public abstract class StatusCallback {
    public abstract void handleStatus(Status status);

    public abstract void reportStatus(Status status);
}
