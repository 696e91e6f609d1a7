/*
 * Evaluates a 2D path through a list of points, with one piece for each pair of consecutive knot
 * times; each piece is either a straight line or a quarter ellipse whose axes line up with x and
 * y. Each position and slope method clamps the time to the first and last knots, picks the first
 * piece whose end time is not below it, and asks that piece for its position or velocity. Arc
 * pieces are reparameterized through lookup tables so that equal time steps cover close to equal
 * path lengths. computeAngle must run before curveX, curveY, pointX or pointY, since they read the
 * sine and cosine it stores.
 */
package unnamed;

import java.util.Arrays;

public class MonotonicSpline extends CurveEvaluator
{
    /**
     * There is one piece per gap between knots, so the length is knots.length - 1; at least two
     * knots are needed, because every query reads segments[0].
     */
    public SplinePiece[] segments;
    public final double[] knots;

    /**
     * Returns the array given to the constructor, not a copy.
     */
    @Override
    public double[] getKnots() {
        return this.knots;
    }

    /**
     * Gives the velocity along one axis (0 for x, any other value for y) at the clamped time.
     */
    @Override
    public double getSlope(double time, final int axis) {
        if (time < this.segments[0].startX) {
            time = this.segments[0].startX;
        }
        if (time > this.segments[this.segments.length - 1].endX) {
            time = this.segments[this.segments.length - 1].endX;
        }
        // Pieces are scanned in order and the first whose endX is at or beyond the time answers,
        // so a time exactly on a knot belongs to the earlier piece.
        for (int i = 0; i < this.segments.length; ++i) {
            if (time <= this.segments[i].endX) {
                if (!this.segments[i].linear) {
                    this.segments[i].computeAngle(time);
                    if (axis == 0) {
                        return this.segments[i].pointX();
                    }
                    return this.segments[i].pointY();
                }
                else {
                    // A straight piece has a constant velocity, which its constructor stores in
                    // originX and originY.
                    if (axis == 0) {
                        return this.segments[i].originX;
                    }
                    return this.segments[i].originY;
                }
            }
        }
        // Reached only when no piece matches, such as for a NaN time, since NaN fails every
        // comparison and skips the clamps.
        return Double.NaN;
    }

    /**
     * Writes the x velocity into values[0] and the y velocity into values[1]; values is left
     * unchanged when no piece matches.
     */
    @Override
    public void fillSlope(double time, final double[] values) {
        if (time < this.segments[0].startX) {
            time = this.segments[0].startX;
        }
        else if (time > this.segments[this.segments.length - 1].endX) {
            time = this.segments[this.segments.length - 1].endX;
        }
        for (int i = 0; i < this.segments.length; ++i) {
            if (time <= this.segments[i].endX) {
                if (!this.segments[i].linear) {
                    this.segments[i].computeAngle(time);
                    values[0] = this.segments[i].pointX();
                    values[1] = this.segments[i].pointY();
                    return;
                }
                values[0] = this.segments[i].originX;
                values[1] = this.segments[i].originY;
                return;
            }
        }
    }

    @Override
    public double getPosition(double time, final int axis) {
        if (time < this.segments[0].startX) {
            time = this.segments[0].startX;
        }
        else if (time > this.segments[this.segments.length - 1].endX) {
            time = this.segments[this.segments.length - 1].endX;
        }
        for (int i = 0; i < this.segments.length; ++i) {
            if (time <= this.segments[i].endX) {
                if (!this.segments[i].linear) {
                    this.segments[i].computeAngle(time);
                    if (axis == 0) {
                        return this.segments[i].curveX();
                    }
                    return this.segments[i].curveY();
                }
                else {
                    if (axis == 0) {
                        // Example: a straight piece from time 0 to 2 with points (0, 0) and (4, 6)
                        // gives the position (2, 3) at time 1.
                        return this.segments[i].linearX(time);
                    }
                    return this.segments[i].linearY(time);
                }
            }
        }
        return Double.NaN;
    }

    @Override
    public void fillPosition(double time, final double[] values) {
        if (time < this.segments[0].startX) {
            time = this.segments[0].startX;
        }
        if (time > this.segments[this.segments.length - 1].endX) {
            time = this.segments[this.segments.length - 1].endX;
        }
        for (int i = 0; i < this.segments.length; ++i) {
            if (time <= this.segments[i].endX) {
                if (!this.segments[i].linear) {
                    this.segments[i].computeAngle(time);
                    values[0] = this.segments[i].curveX();
                    values[1] = this.segments[i].curveY();
                    return;
                }
                values[0] = this.segments[i].linearX(time);
                values[1] = this.segments[i].linearY(time);
                return;
            }
        }
    }

    @Override
    public void fillPositionFloat(double time, final float[] values) {
        if (time < this.segments[0].startX) {
            time = this.segments[0].startX;
        }
        else if (time > this.segments[this.segments.length - 1].endX) {
            time = this.segments[this.segments.length - 1].endX;
        }
        for (int i = 0; i < this.segments.length; ++i) {
            if (time <= this.segments[i].endX) {
                if (!this.segments[i].linear) {
                    this.segments[i].computeAngle(time);
                    values[0] = (float)this.segments[i].curveX();
                    values[1] = (float)this.segments[i].curveY();
                    return;
                }
                values[0] = (float)this.segments[i].linearX(time);
                values[1] = (float)this.segments[i].linearY(time);
                return;
            }
        }
    }

    /**
     * modes needs one entry per piece, and points needs one {x, y} pair per knot; a mode value
     * outside 0 to 3 keeps the previous piece's mode.
     */
    public MonotonicSpline(final int[] modes, final double[] knots, final double[][] points) {
        int previousMode = 1;
        this.knots = knots;
        this.segments = new SplinePiece[knots.length - 1];
        int mode = 1;

        for (int i = 0; i < this.segments.length; ++i) {
            // Input 0 makes a straight piece without changing previousMode, 1 and 2 pick a fixed
            // arc direction, and 3 takes the direction opposite to the last arc.
            switch (modes[i]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    previousMode = 1;
                    mode = 1;
                    break;
                case 2:
                    mode = (previousMode = 2);
                    break;
                case 3:
                    // alternate the arc direction
                    int flippedMode;
                    // Example: modes {3, 0, 3} give arc direction 2, then a straight piece, then
                    // direction 1, because the straight piece leaves previousMode at 2.
                    if (previousMode == 1) {
                        flippedMode = 2;
                    }
                    else {
                        flippedMode = 1;
                    }
                    mode = (previousMode = flippedMode);
                    break;
            }
            // Piece i spans knots i and i+1 and joins points i and i+1.
            this.segments[i] = new SplinePiece(mode, this.knots[i], this.knots[i + 1], points[i][0], points[i][1], points[i + 1][0], points[i + 1][1]);
        }
    }

    public static class SplinePiece
    {
        /**
         * Scratch table shared by all pieces and rebuilt by each arc constructor; entry i holds
         * the arc length up to i degrees as a fraction of the whole arc.
         */
        public static double[] lengthTable;
        public double startX;
        public double endX;
        /**
         * True for mode 1, where the angle runs from 90 degrees down to 0 as time advances.
         */
        public boolean reversed;
        public boolean linear;
        public double cosAngle;
        public double sinAngle;
        /**
         * Holds 101 angle fractions, indexed by evenly spaced arc-length fractions; it stays null
         * for straight pieces.
         */
        public double[] table;
        public double scaleX;
        public double scaleY;
        /**
         * Path length divided by the piece's time span, which is the speed of the piece.
         */
        public double lengthScale;
        public double invRange;
        public double startPointX;
        public double endPointX;
        public double startPointY;
        public double endPointY;
        public double arcLength;
        /**
         * For arcs, originX and originY are the ellipse center at the corner shared by the two
         * axes; for straight pieces they hold the velocity instead.
         */
        public double originX;
        public double originY;

        static {
            SplinePiece.lengthTable = new double[91];
        }

        public SplinePiece(final int mode, final double startX, final double endX, final double startPointX, final double startPointY, final double endPointX, final double endPointY) {
            this.linear = false;
            boolean reversed;
            if (mode == 1) {
                reversed = true;
            }
            else {
                reversed = false;
            }
            this.reversed = reversed;
            this.startX = startX;
            this.endX = endX;
            this.invRange = 1.0 / (endX - startX);
            if (3 == mode) {
                this.linear = true;
            }
            final double deltaX = endPointX - startPointX;
            final double deltaY = endPointY - startPointY;
            // An arc whose extent on either axis is below 0.001 falls back to a straight line.
            if (this.linear || Math.abs(deltaX) < 0.001 || Math.abs(deltaY) < 0.001) {
                this.linear = true;
                this.startPointX = startPointX;
                this.endPointX = endPointX;
                this.startPointY = startPointY;
                this.endPointY = endPointY;
                this.arcLength = Math.hypot(deltaY, deltaX);
                this.lengthScale = this.arcLength * this.invRange;
                // Example: from (0, 0) to (4, 6) over times 0 to 2, the velocity is (2, 3) and
                // lengthScale is sqrt(52)/2, about 3.61.
                this.originX = deltaX / (this.endX - this.startX);
                this.originY = deltaY / (this.endX - this.startX);
                return;
            }
            this.table = new double[101];
            // The signs make the curve start at the start point: with reversed false, angle 0
            // gives (startPointX, endPointY - deltaY), which is the start point, and 90 degrees
            // gives the end point.
            final int signX = this.reversed ? -1 : 1;
            this.scaleX = deltaX * signX;
            final int signY = this.reversed ? 1 : -1;
            this.scaleY = deltaY * signY;
            double centerX;
            double centerY;
            if (this.reversed) {
                centerX = endPointX;
            }
            else {
                centerX = startPointX;
            }
            this.originX = centerX;
            if (this.reversed) {
                centerY = startPointY;
            }
            else {
                centerY = endPointY;
            }
            this.originY = centerY;
            final double radiusY = startPointY - endPointY;
            double arcLength = 0.0;
            double previousY = 0.0;
            double previousX = 0.0;
            // accumulate the arc length of the quarter ellipse at each sampled angle
            for (int i = 0; i < SplinePiece.lengthTable.length; ++i) {
                // The 91 samples cover 0 to 90 degrees in 1 degree steps; entry 0 is never written
                // and stays 0.
                final double radians = Math.toRadians(90.0 * i / (SplinePiece.lengthTable.length - 1));
                final double sin = Math.sin(radians);
                final double cos = Math.cos(radians);
                final double pointX = deltaX * sin;
                final double pointY = radiusY * cos;
                if (i > 0) {
                    arcLength += Math.hypot(pointX - previousX, pointY - previousY);
                    SplinePiece.lengthTable[i] = arcLength;
                }
                previousY = pointY;
                previousX = pointX;
            }
            this.arcLength = arcLength;
            // Dividing by the total turns the lengths into fractions from 0 to 1, which keeps the
            // table sorted for the binary search below.
            for (int j = 0; j < SplinePiece.lengthTable.length; ++j) {
                SplinePiece.lengthTable[j] /= arcLength;
            }
            // map evenly spaced arc length fractions back to angle fractions
            for (int k = 0; k < this.table.length; ++k) {
                final double fraction = (double) k / (this.table.length - 1);
                final int binarySearch = Arrays.binarySearch(SplinePiece.lengthTable, fraction);
                if (binarySearch >= 0) {
                    this.table[k] = binarySearch / (double) (SplinePiece.lengthTable.length - 1);
                }
                else if (binarySearch == -1) {
                    this.table[k] = 0.0;
                }
                else {
                    // binarySearch returns -(insertion point) - 1, so lower is the entry just
                    // below the fraction; for a fraction halfway between entries 44 and 45, the
                    // result is 44.5 / 90.
                    final int lower = -binarySearch - 2;
                    this.table[k] = (lower + (fraction - SplinePiece.lengthTable[lower]) / (SplinePiece.lengthTable[lower + 1] - SplinePiece.lengthTable[lower])) / (SplinePiece.lengthTable.length - 1);
                }
            }
            this.lengthScale = this.arcLength * this.invRange;
        }

        /**
         * Turns a time into an angle: the time's fraction of the span is counted from the far end
         * when reversed, mapped through table and scaled by pi/2, and the angle's sine and cosine
         * are stored.
         */
        public void computeAngle(double time) {
            if (this.reversed) {
                time = this.endX - time;
            }
            else {
                time -= this.startX;
            }
            double fraction = time * this.invRange;
            if (fraction <= 0.0) {
                fraction = 0.0;
            }
            else if (fraction >= 1.0) {
                fraction = 1.0;
            }
            else {
                // Example: a fraction of 0.255 gives scaled 25.5 and index 25, so the result lies
                // halfway between table[25] and table[26]; fractions of 0 and 1 never reach this
                // branch, so index + 1 stays within 100.
                final double scaled = fraction * (this.table.length - 1);
                final int index = (int)scaled;
                fraction = this.table[index] + (scaled - index) * (this.table[index + 1] - this.table[index]);
            }
            time = 1.5707963267948966 * fraction;
            this.sinAngle = Math.sin(time);
            this.cosAngle = Math.cos(time);
        }

        public double linearX(final double time) {
            final double fraction = (time - this.startX) * this.invRange;
            return this.startPointX + (this.endPointX - this.startPointX) * fraction;
        }

        public double linearY(final double time) {
            final double fraction = (time - this.startX) * this.invRange;
            return this.startPointY + (this.endPointY - this.startPointY) * fraction;
        }

        /**
         * Position on the ellipse for the angle last set by computeAngle.
         */
        public double curveX() {
            return this.originX + this.scaleX * this.sinAngle;
        }

        public double curveY() {
            return this.originY + this.scaleY * this.cosAngle;
        }

        /**
         * The derivative of the curve with respect to the angle, (scaleX cos, -scaleY sin), is
         * scaled to length lengthScale, so the speed equals the piece's length over its time span;
         * the sign flips when reversed because the angle then falls as time rises.
         */
        public double pointX() {
            final double tangentX = this.scaleX * this.cosAngle;
            final double tangentY = -this.scaleY * this.sinAngle;
            final double lengthScale = this.lengthScale;
            final double hypot = Math.hypot(tangentX, tangentY);
            double value;
            if (this.reversed) {
                value = -tangentX;
            }
            else {
                value = tangentX;
            }
            return value * (lengthScale / hypot);
        }

        /**
         * Y part of the same scaled tangent as pointX, with the same sign rule.
         */
        public double pointY() {
            final double tangentX = this.scaleX * this.cosAngle;
            final double tangentY = -this.scaleY * this.sinAngle;
            final double lengthScale = this.lengthScale;
            final double hypot = Math.hypot(tangentX, tangentY);
            double value = -tangentY;
            if (this.reversed) {
                return value * (lengthScale / hypot);
            }
            value = tangentY;
            return value * (lengthScale / hypot);
        }
    }
}
