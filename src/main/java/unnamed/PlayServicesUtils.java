package unnamed;

import android.content.Context;
import android.content.pm.PackageInstaller;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

/** Checks of the installed Play services. */
public final class PlayServicesUtils {

    /** 0 when Play services of at least the version are installed, else the error code. */
    public static int e(Context context, int minimumVersion) {
        return GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, minimumVersion);
    }

    /** Whether the package is being installed or updated right now. */
    public static boolean h(Context context, String packageName) {
        try {
            for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
                if (packageName.equals(session.getAppPackageName())) {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }
}
