package unnamed;

import androidx.core.graphics.ColorUtils;

/** Small shared checks and colour helpers. */
public final class CommonUtils {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** The first colour laid over the second, so its alpha decides how much of the second shows. */
    public static int blendColors(int color, int backgroundColor) {
        return ColorUtils.compositeColors(color, backgroundColor);
    }
}
