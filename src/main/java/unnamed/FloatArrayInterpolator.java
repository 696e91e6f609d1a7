/*
 * Maps animation input through a table of evenly spaced samples, blending the two neighbouring
 * samples.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class FloatArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        // step is the input width of one segment, e.g. 5 values give 0.25. The table needs at
        // least two values.
        step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }

        // With 5 values and input 0.6, position is 2 and taperScale is (0.6 - 0.5) / 0.25 = 0.4.
        // The clamp keeps position + 1 inside the array.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float step = this.step;
        float lower = values[position];
        float taperScale = (input - position * step) / step;
        return MiscUtils.scaleAndOffset(values[position + 1], values[position], taperScale, lower);
    }
}
