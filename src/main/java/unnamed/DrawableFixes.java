package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Works around drawable bugs of old platform versions.
 */
public final class DrawableFixes {

    /**
     * On API 21 a VectorDrawable keeps a stale tint until its state changes once, so its state
     * is set to checked and back. Other drawables and versions are left alone.
     */
    public static void b(Drawable drawable) {
        if (Build.VERSION.SDK_INT == 21 && "android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName())) {
            int[] state = drawable.getState();
            if (state == null || state.length == 0) {
                drawable.setState(new int[]{android.R.attr.state_checked});
            } else {
                drawable.setState(new int[0]);
            }
            drawable.setState(state);
        }
    }
}
