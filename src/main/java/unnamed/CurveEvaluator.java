package unnamed;

/**
 * A curve through key points over time, of one or more dimensions (axes), giving positions and
 * slopes at any time.
 */
public abstract class CurveEvaluator {

    /**
     * The times of the key points.
     */
    public abstract double[] getKnots();

    public abstract double getSlope(double time, int axis);

    public abstract void fillSlope(double time, double[] values);

    public abstract double getPosition(double time, int axis);

    public abstract void fillPosition(double time, double[] values);

    public abstract void fillPositionFloat(double time, float[] values);
}
