package unnamed;

import android.app.Activity;

/**
 * Pre-API-28 in-place recreation check used by ActivityCompatHelper.recreateIfNeeded. No activity
 * is recreated in place here, so it returns false and the caller falls back to
 * activity.recreate(), which is correct on every API level.
 */
public class ActivityVersionChecker {
    public static boolean isCurrent(Activity activity) {
        return false;
    }
}
