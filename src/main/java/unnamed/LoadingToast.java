package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A short message shown at once and taken down after the given milliseconds.
 */
public class LoadingToast {
    public final Toast toast;

    public LoadingToast(Context context, String message, long durationMillis) {
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, durationMillis);
    }
}
