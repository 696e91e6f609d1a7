/*
 * Abstract holder of a Result-typed result that reports a Status to a StatusCallback registered
 * through setResultCallback.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

public abstract class ResultTask2<R extends Result> {

    public interface StatusCallback {
        void onResult(@RecentlyNonNull Status status);
    }

    /** Told the status once the result is set. */
    public interface CompletionListener {
        void onComplete(@RecentlyNonNull Status status);
    }

    public abstract void setResultCallback(@RecentlyNonNull StatusCallback callback);
}
