package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.CompoundButtonCompat;

/**
 * Colours of the theme, and tints of check boxes and radio buttons: checked in the given colour,
 * unchecked and disabled in greys that suit a dark or a light background.
 */
public final class TintUtils {

    /**
     * True when the colour is light, so that dark content reads on it.
     */
    public static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * The colour the theme of context gives to attr, or transparent when it gives none.
     */
    public static int getThemeColor(Context context, int attr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, Color.TRANSPARENT);
        } finally {
            a.recycle();
        }
    }

    public static void tintCheckBox(CheckBox box, int color, boolean useDarker) {
        tintButton(box, color, useDarker);
    }

    public static void tintRadioButton(RadioButton radioButton, int color, boolean useDarker) {
        tintButton(radioButton, color, useDarker);
    }

    private static void tintButton(CompoundButton button, int color, boolean useDarker) {
        int unchecked = useDarker ? 0xB3FFFFFF : 0x8A000000;
        int disabled = useDarker ? 0x4DFFFFFF : 0x42000000;
        ColorStateList states = new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[0]
        }, new int[]{disabled, color, unchecked});
        CompoundButtonCompat.setButtonTintList(button, states);
    }
}
