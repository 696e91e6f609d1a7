package unnamed;

import androidx.constraintlayout.motion.utils.CurveFit;

/**
 * A spline of one animated attribute over the progress of a motion; a is the curve fitted
 * through its key frames.
 */
public class AttributeSpline {
    public CurveFit a;
}
