/*
 * Detects the main thread by comparing Looper identities; a thread without a looper gives false.
 */
package unnamed;

import android.os.Looper;

public final class ThreadUtils {

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
