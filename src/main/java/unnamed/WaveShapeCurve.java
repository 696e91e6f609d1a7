package unnamed;

import java.util.Arrays;

/**
 * Piecewise-linear curve over positions in [0,1]. Its integral drives the phase of a periodic wave
 * chosen by waveType.
 */
public class WaveShapeCurve {
    public double[] positions = new double[0];
    public float[] values = new float[0];
    public double[] integrals;
    public int waveType;
    public double period = Math.PI * 2;

    /**
     * Inserts a control point, keeping the positions sorted.
     *
     * @param position position of the control point
     * @param value    the value either time or position
     */
    public void addPoint(double position, float value) {
        int transitionPoints = values.length + 1;
        // positions must stay sorted for the binary search. A missing position gives insertion
        // index -j-1. A duplicate is inserted before the existing entry.
        int j = Arrays.binarySearch(positions, position);
        if (j < 0) {
            j = -j - 1;
        }
        positions = Arrays.copyOf(positions, transitionPoints);
        values = Arrays.copyOf(values, transitionPoints);
        // integrals is reallocated to zeros for the new point count.
        integrals = new double[transitionPoints];
        // Shifts the tail right by one. This overwrites the zero slot that copyOf appended.
        System.arraycopy(positions, j, positions, j + 1, positions.length - j - 1);
        System.arraycopy(values, j, values, j + 1, values.length - j - 1);
        positions[j] = position;
        values[j] = value;
        for (int i = 1; i < transitionPoints; i++) {
            integrals[i] = integrals[i - 1] + (positions[i] - positions[i - 1]) * (values[i] + values[i - 1]) / 2;
        }
    }

    /**
     * The linear value of the function at the given time.
     *
     * @param v the time or position
     */
    public double getLinearValue(double v) {
        // Clamped to lie strictly inside (0,1).
        if (v <= 0) {
            v = 1E-5;
        } else if (v >= 1) {
            v = .999999;
        }
        int pos = Arrays.binarySearch(positions, v);
        // An exact hit on a control point, or v before the first point, returns 0. Example: points
        // (0,1) and (1,3) at v=0.5 give start=1, slope 2, offset 1, result 2.
        if (pos > 0) {
            return 0;
        } else {
            if (pos != 0) {
                int start = -pos - 1;
                double mSlope = (values[start] - values[start - 1]) / (positions[start] - positions[start - 1]);
                double mOffset = values[start - 1] - mSlope * positions[start - 1];
                return mOffset + mSlope * v;
            } else {
                return 0;
            }
        }

    }

    /**
     * Get the integral from 0 to v, with v clamped to the range 0 to 1.
     *
     * @param v position to find the integral for
     * @return integral from 0 to v
     */
    public double getIntegral(double v) {
        if (v < 0) {
            v = 0;
        } else if (v > 1) {
            v = 1;
        }
        int pos = Arrays.binarySearch(positions, v);
        // An exact hit past the first point returns 1.0.
        if (pos > 0) {
            return 1.0;
        } else {
            if (pos != 0) {
                int start = -pos - 1;
                double mSlope = (values[start] - values[start - 1]) / (positions[start] - positions[start - 1]);
                double mOffset = values[start - 1] - mSlope * positions[start - 1];
                // Stored prefix integral plus the area of the line segment from positions[start-1]
                // to v: offset*(v-p) + slope*(v²-p²)/2.
                double sum = integrals[start - 1] + mOffset * (v - positions[start - 1]) + (v * v - positions[start - 1] * positions[start - 1]) * mSlope / 2;
                return sum;
            } else {
                return 0;
            }
        }
    }

    /**
     * get the value of the wave function
     *
     * @param v  the location in the wave function
     * @return the value
     */
    public double getWaveValue(double v) {
        switch (waveType) {
            case 1: // square
                // Gives +1 while the fractional integral is below 0.5, -1 above, and 0 at exactly
                // 0.5.
                return Math.signum(0.5 - (getIntegral(v) % 1));
            case 2: // triangle
                // Examples: integral 0 gives 0, 0.25 gives 1, 0.75 gives -1.
                return 1 - Math.abs((getIntegral(v) * 4 + 1) % 4 - 2);
            case 3: // sawtooth
                return ((getIntegral(v) * 2 + 1) % 2) - 1;
            case 4: // reverse sawtooth
                return 1 - ((getIntegral(v) * 2 + 1) % 2);
            case 5: // cosine
                return Math.cos(period * getIntegral(v));
            case 6: // bounce
                // x is the triangle wave, so the result is 1 at x=0 and 0 at x=±1.
                double x = 1 - Math.abs((getIntegral(v) * 4) % 4 - 2);
                return 1 - x * x;
            default: // sine
                return Math.sin(period * getIntegral(v));
        }
    }

    @Override
    public String toString() {
        // The values array is printed under the label "period".
        return "pos ="+ Arrays.toString(positions)+" period="+Arrays.toString(values);
    }
}
