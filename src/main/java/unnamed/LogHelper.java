package unnamed;

import android.util.Log;

/** Logging of failures that are caught and not rethrown. */
public final class LogHelper {
    public static void logFailure(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
