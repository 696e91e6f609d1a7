/*
 * Maps Play services error codes to resolution intents and adjusts the code reported by
 * PlayServicesUtils.e; a single shared instance is exposed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import com.google.android.gms.common.wrappers.Wrappers;

public class PlayServicesAvailability {
    /**
     * Appears as the number after "gcore_" in the string passed to IntentFactory.c.
     */
    public static final int playServicesVersion = 12451000;
    public static final PlayServicesAvailability instance = new PlayServicesAvailability();

    @RecentlyNullable
    public Intent getErrorResolutionIntent(Context context, int errorCode, String sessionId) {
        switch (errorCode) {
            case 1:
            case 2:
                if (context != null && ParcelUtils.y0(context)) {
                    return IntentFactory.a();
                }
                // Builds gcore_<version>-<sessionId>-<package>-<versionCode>, leaving a segment
                // empty when its input is missing; with no sessionId and a null context the result
                // is "gcore_12451000---".
                StringBuilder sb = MiscUtils.newStringBuilder("gcore_");
                int version = playServicesVersion;
                sb.append(version);
                sb.append("-");
                if (!TextUtils.isEmpty(sessionId)) {
                    sb.append(sessionId);
                }
                sb.append("-");
                if (context != null) {
                    sb.append(context.getPackageName());
                }
                sb.append("-");
                if (context != null) {
                    // A NameNotFoundException leaves the last segment empty instead of failing.
                    try {
                        sb.append(Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionCode);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
                return IntentFactory.c("com.google.android.gms", sb.toString());
            case 3:
                return IntentFactory.b("com.google.android.gms");
        }
        return null;
    }

    public int resolveErrorCode(@RecentlyNonNull Context context, int requiredVersion) {
        int errorCode = PlayServicesUtils.e(context, requiredVersion);
        // Code 1 becomes 18 when PlayServicesUtils.h returns true for the services package; other
        // codes pass through unchanged.
        if (errorCode == 1 && PlayServicesUtils.h(context, "com.google.android.gms")) {
            errorCode = 18;
        }

        return errorCode;
    }
}
