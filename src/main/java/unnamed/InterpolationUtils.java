/*
 * Shared TimeInterpolator instances, plus linear interpolation helpers for float and int values. A
 * clamped variant interpolates only inside a sub-range of the fraction.
 */
package unnamed;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class InterpolationUtils {

    /**
     * Single instances shared by all callers.
     */
    public final static TimeInterpolator linearInterpolator = new LinearInterpolator();
    public final static TimeInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public final static TimeInterpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    public final static TimeInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    public final static TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float startValue, float endValue, float fraction) {
        return MiscUtils.scaleAndOffset(endValue, startValue, fraction, startValue);
    }

    public static int lerpInt(int startValue, int endValue, float fraction) {
        // The offset is rounded, not the sum. From 10 to 20 at 0.25 gives 10 + round(2.5) = 13;
        // from 20 to 10 at 0.25 gives 20 + round(-2.5) = 18.
        return startValue + Math.round(fraction * (endValue - startValue));
    }

    /**
     * Outside [startFraction, endFraction] the matching end value is returned. Inside it, fraction
     * is remapped to 0..1, so bounds 0.2 and 0.6 with fraction 0.4 pass 0.5 to lerp. Equal bounds
     * make that division 0/0 when fraction sits on them.
     */
    public static float clampedLerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction < startFraction) {
            return startValue;
        }
        if (fraction > endFraction) {
            return endValue;
        }
        return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }
}
