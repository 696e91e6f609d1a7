/*
 * Resolves colors from the current theme for AppCompat-style widgets. getDisabledThemeColor first
 * asks getThemeAttrColorStateList for a stateful list and reads its disabled entry. If there is
 * none, it scales the plain color from getThemeAttrColor by the theme's disabledAlpha. Both
 * lookups write the attribute into the shared one-slot TEMP_ARRAY before calling
 * obtainStyledAttributes, and each TypedArray is recycled in a finally block. checkAppCompatTheme
 * only logs an error when the theme lacks windowActionBar; it does not throw.
 */
package unnamed;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public class AppCompatThemeUtils {

    /**
     * One TypedValue per thread, created lazily in getDisabledThemeColor and reused for each
     * disabledAlpha lookup.
     */
    public static final ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();

    /**
     * A negative attribute id means the state is not set, so this set matches the not-enabled
     * state.
     */
    public static final int[] DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[]{};

    /**
     * Single-slot attribute array reused by both lookups; each caller overwrites index 0 before
     * calling obtainStyledAttributes.
     */
    public static final int[] TEMP_ARRAY = new int[1];

    /**
     * Fetches a disabled color value for the specified theme attribute.
     */
    public static int getDisabledThemeColor(Context context, int attr) {
        ColorStateList csl = getThemeAttrColorStateList(context, attr);
        // A stateful list can hold its own disabled color; the list's default color is used when
        // no entry matches.
        if (csl != null && csl.isStateful()) {
            return csl.getColorForState(DISABLED_STATE_SET, csl.getDefaultColor());
        }
        TypedValue tv = typedValue.get();
        if (tv == null) {
            tv = new TypedValue();
            typedValue.set(tv);
        }
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
        // Example: a base color with alpha 255 and a disabledAlpha of 0.5 gives Math.round(127.5)
        // = 128 as the new alpha, with RGB unchanged.
        final float disabledAlpha = tv.getFloat();
        final int baseColor = getThemeAttrColor(context, attr);
        final int alpha = Math.round(Color.alpha(baseColor) * disabledAlpha);
        return ColorUtils.setAlphaComponent(baseColor, alpha);
    }

    /**
     * Retrieve the specified <code>attr</code> for the supplied <code>context</code> and
     * return the color integer from it.
     */
    public static int getThemeAttrColor(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, TEMP_ARRAY);
        try {
            // Returns 0, which is transparent black, when the attribute is unset.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Retrieve the specified <code>attr</code> for the supplied <code>context</code> and
     * return the ColorStateList from it.
     */
    public static ColorStateList getThemeAttrColorStateList(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, TEMP_ARRAY);
        try {
            if (a.hasValue(0)) {
                // A resource id lets AppCompatResources load the list; a raw color literal gives
                // id 0 and falls through to getColorStateList.
                final int resId = a.getResourceId(0, 0);
                if (resId != 0) {
                    final ColorStateList value = AppCompatResources.getColorStateList(context,
                            resId);
                    if (value != null) {
                        return value;
                    }
                }
            }
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    /**
     * 确保View是移植AppCompat使用时的Theme错误
     * 并为开发者提供错误提示
     */
    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
        try {
            // windowActionBar serves as the marker that the theme descends from an AppCompat
            // theme.
            if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a "
                        + "Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }
}
