/*
 * Static helpers that put version checks in front of platform Activity calls. Permission requests
 * go to the platform from API 23 on. Below API 23, results are built from PackageManager and
 * delivered to the activity itself, which must implement PermissionResultListener to receive
 * anything. The remaining helpers either gate a platform call on the SDK level or forward it
 * unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class ActivityCompatHelper extends ContextCompat {

    /**
     * Implemented by an activity that wants the request code before requestPermissionsCompat hands
     * the request to the platform on API 23 and later.
     */
    public interface ApiLevel23Callback {
        public void onPermissionRequestCode(int i);
    }

    /**
     * Receives the built results on pre-23 devices; grantResults holds one PackageManager check
     * result per entry of strings, in the same order.
     */
    public interface PermissionResultListener {
        public void onRequestPermissionsResult(int i,
                                 String[] strings,
                                 int[] grantResults);
    }

    public interface ActivityResultTarget { }

    public static void finishAffinityCompat(Activity activity) {
        activity.finishAffinity();
    }

    /**
     * Returns null, not an instance, so callers must cope with a null ActivityResultTarget.
     */
    public static ActivityResultTarget createNoOpCallback() {
        return null;
    }

    /**
     * On API 28 and up the activity is always recreated. On older releases it is recreated only
     * when ActivityVersionChecker.isCurrent reports false; otherwise the call does nothing.
     */
    public static void recreateIfNeeded(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28 || !ActivityVersionChecker.isCurrent(activity)) {
            activity.recreate();
        }
    }

    public static void requestPermissionsCompat(final Activity activity,
                                                final String[] perms,
                                                final int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            // The callback gets the request code before requestPermissions is called.
            if (activity instanceof ApiLevel23Callback) {
                ((ApiLevel23Callback)activity)
                        .onPermissionRequestCode(requestCode);
            }
            activity.requestPermissions(perms, requestCode);
        } else {
            // On these versions nothing is requested or reported unless the activity implements
            // PermissionResultListener. The results are posted to the main looper, so the listener
            // runs after requestPermissionsCompat has returned, not inside it. An empty perms
            // array still reaches the listener, with an empty grantResults.
            if (activity instanceof PermissionResultListener) {
                // Before API 23 permissions are granted at install time, so report the current state
                new Handler(Looper.getMainLooper())
                        .post(new Runnable() {
                    @Override
                    public void run() {
                        final int len = perms.length;
                        int[] grantResults = new int[len];
                        PackageManager pm =
                                activity.getPackageManager();
                        String packageName = activity.getPackageName();

                        for(int i = 0;
                        i < len;
                        i++) {
                            // Each entry is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED
                            // for this package, index-aligned with perms.
                            grantResults[i] =
                                    pm.checkPermission(
                                            perms[i], packageName);
                        }

                        ((PermissionResultListener)activity)
                                .onRequestPermissionsResult(
                                        requestCode, perms, grantResults);
                    }
                });
            }
        }
    }

    public static boolean shouldShowRequestRationale(Activity activity,
                                                     String permission) {
        // Below API 23 there is no rationale call, so false is returned.
        if (Build.VERSION.SDK_INT >= 23) {
            return activity
                    .shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    public static void startActivityForResultCompat(Activity activity,
                                                    Intent intent,
                                                    int requestCode,
                                                    Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }

    public static void startIntentSenderForResultCompat(Activity activity,
                                                        IntentSender intent,
                                                        int requestCode,
                                                        Intent fillInIntent,
                                                        int flagsMask,
                                                        int flagsValues,
                                                        int extraFlags,
                                                        Bundle options)
            throws IntentSender.SendIntentException {
        // All arguments are forwarded; a SendIntentException from the platform propagates to the
        // caller.
        activity.startIntentSenderForResult(intent, requestCode, fillInIntent,
                flagsMask, flagsValues, extraFlags, options);
    }
}
