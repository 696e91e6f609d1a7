/*
 * Subtype of StatusException that passes its Play services Status straight to the parent
 * constructor.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class ConnectionStatusException extends StatusException {
    public ConnectionStatusException(@RecentlyNonNull Status status) {
        super(status);
    }
}
