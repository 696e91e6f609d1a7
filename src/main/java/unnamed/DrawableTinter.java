package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.widget.TintInfo;

/**
 * Applies a TintInfo to a drawable.
 */
public final class DrawableTinter {

    /**
     * The drawable gets a colour filter with the tint's colour for state and its mode (SRC_IN
     * when none is set); a TintInfo with neither list nor mode clears the filter.
     */
    public static void f(Drawable drawable, TintInfo tint, int[] state) {
        drawable = drawable.mutate();
        if (tint.mHasTintList || tint.mHasTintMode) {
            ColorStateList list = tint.mHasTintList ? tint.mTintList : null;
            PorterDuff.Mode mode = tint.mHasTintMode && tint.mTintMode != null ? tint.mTintMode : PorterDuff.Mode.SRC_IN;
            if (list == null) {
                drawable.clearColorFilter();
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(list.getColorForState(state, 0), mode));
            }
        } else {
            drawable.clearColorFilter();
        }
        if (Build.VERSION.SDK_INT <= 23) {
            drawable.invalidateSelf();
        }
    }
}
