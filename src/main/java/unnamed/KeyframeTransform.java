/*
 * Reads scale, translation and rotation values from curves at a parameter t and uses them to move
 * a point. The set methods fill the fields, then transformPoint adds offsets weighted by those
 * values to p. A null curve or oscillator leaves its field at the last value.
 */
package unnamed;

import androidx.constraintlayout.motion.utils.CurveFit;
import androidx.constraintlayout.motion.widget.KeyCycleOscillator;

public class KeyframeTransform {
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;
    public float rotationStart;
    public float rotationEnd;

    /**
     * rotationStart takes the curve's slope at t and rotationEnd its position; transformPoint uses
     * the position as the angle and the slope as a multiplier, both in degrees.
     */
    public void setRotationCurve(AttributeSpline curve, float t) {
        if (curve != null) {
            CurveFit evaluator = curve.a;
            double val0 = evaluator.getSlope((double) t, 0);
            this.rotationStart = (float) val0;
            CurveFit evaluator2 = curve.a;
            double val1 = evaluator2.getPos((double) t, 0);
            this.rotationEnd = (float) val1;
        }
    }

    public void setScaleCurves(AttributeSpline x, AttributeSpline y, float t) {
        if (x != null) {
            CurveFit evaluator = x.a;
            double val = evaluator.getSlope((double) t, 0);
            this.scaleX = (float) val;
        }
        if (y != null) {
            CurveFit evaluator = y.a;
            double val = evaluator.getSlope((double) t, 0);
            this.scaleY = (float) val;
        }
    }

    public void setTranslateCurves(AttributeSpline x, AttributeSpline y, float t) {
        if (x != null) {
            CurveFit evaluator = x.a;
            double val = evaluator.getSlope((double) t, 0);
            this.translateX = (float) val;
        }
        if (y != null) {
            CurveFit evaluator = y.a;
            double val = evaluator.getSlope((double) t, 0);
            this.translateY = (float) val;
        }
    }

    /**
     * vx and vy are expected in 0 to 1 and are mapped to -1 to 1 (0.75 becomes 0.5). p must hold
     * at least two floats and is updated in place.
     */
    public void transformPoint(float vx, float vy, int width, int height, float[] p) {
        // Load coordinates
        float x = p[0], y = p[1];
        // Normalize
        float sw = (vx - 0.5f) * 2.0f;
        float sh = (vy - 0.5f) * 2.0f;
        // Apply translation & scale
        x = scaleX * sw + (x + translateX);
        y = scaleY * sh + (y + translateY);
        // Prepare rotation
        double angle = (float) Math.toRadians(rotationEnd);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        // rdx, rdy is the derivative, with respect to the angle, of the offset (width*sw,
        // height*sh) rotated by rotationEnd. Example: width 100, vx 1, vy 0.5 and rotationEnd 0
        // give rdx 0 and rdy 100; a rotationStart of 90 then adds about 157.08 to y.
        double dy = height * sh;
        float rdx = (float)(sin * (-width * sw) - cos * dy);
        float rdy = (float)(cos * (width * sw) - sin * dy);
        // Apply rotation
        float theta = (float) Math.toRadians(rotationStart);
        x += theta * rdx;
        y += theta * rdy;
        // Store
        p[0] = x; p[1] = y;
    }

    public void setInterpolators(KeyCycleOscillator x, KeyCycleOscillator y, float t) {
        if (x != null || y != null) {
            if (x != null) {
                scaleX = x.getSlope(t);
            }
            if (y != null) {
                scaleY = y.getSlope(t);
            }
        }
    }
}
