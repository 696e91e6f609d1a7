/*
 * A first pass sizes each corner against the bounds, lets the matching edge mover shape it, and
 * sets two matrices: one placing the corner at its point of the bounds, one placing the following
 * edge at the corner's mapped end. A second pass joins the corners with lines and draws each edge
 * from its edge model. When clipping applies, an edge goes into a separate path that is unioned in
 * at the end. With a callback, each corner's and edge's shadow operations are copied into the
 * drawable behind it.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Builds one outline from four corner shapes and four edges, walked clockwise from top-right (0) to
 * top-left (3). Scratch paths, matrices and point arrays are reused on every call, so one
 * instance must not build two paths at the same time.
 */
public class ShapePathBuilder {

    public static class ShapePathHolder {
        /**
         * Created on first use of ShapePathHolder; every caller of INSTANCE shares this one
         * builder and its scratch state.
         */
        public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
    }

    /**
     * Indexed by corner 0 to 3. cornerMatrices map each corner shape's local coordinates onto the
     * bounds, and edgeMatrices place the following edge so that it starts where the corner ends.
     */
    public final PathBuilder[] cornerShapes = new PathBuilder[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path rectPath = new Path();
    public final PathBuilder edgeShape = new PathBuilder();

    /**
     * Two-slot x,y buffers for Matrix.mapPoints, which overwrites them with the mapped point.
     */
    public final float[] tempPoints = new float[2];
    public final float[] tempPointsNext = new float[2];
    /**
     * Holds the current edge after it is transformed, for the visibility test and the subtraction
     * of rectPath.
     */
    public final Path cornerPath = new Path();
    public final Path scratchPath = new Path();
    /**
     * When false, every edge is appended straight to the output path and edgePath stays empty.
     */
    public boolean clipEnabled = true;

    public ShapePathBuilder() {
        for (int corner = 0; corner < 4; ++corner) {
            cornerShapes[corner] = new PathBuilder();
            cornerMatrices[corner] = new Matrix();
            edgeMatrices[corner] = new Matrix();
        }
    }

    public void buildPath(
            ShapeAppearance shapeAppearance,
            float transitionProgress,
            RectF bounds,
            Path path) {
        // A null callback skips all shadow recording.
        buildPathWithCallback(shapeAppearance, transitionProgress, bounds, (ShapePathCallback) null, path);
    }

    /**
     * Replaces path with its intersection with the corner's placed shape, then reports whether
     * that intersection has non-empty bounds; the caller's path is changed.
     */
    public final boolean isCornerVisible(Path path, int corner) {
        scratchPath.reset();
        cornerShapes[corner].applyToPath(cornerMatrices[corner], scratchPath);
        RectF scratchBounds = new RectF();
        path.computeBounds(scratchBounds, true);
        scratchPath.computeBounds(scratchBounds, true);
        path.op(scratchPath, Path.Op.INTERSECT);
        path.computeBounds(scratchBounds, true);
        return !scratchBounds.isEmpty() || (scratchBounds.width() > 1.0F && scratchBounds.height() > 1.0F);
    }

    public void buildPathWithCallback(
            ShapeAppearance shapeAppearance,
            float transitionProgress,
            RectF bounds,
            ShapePathCallback callback,
            Path path) {
        // rewind clears the paths but keeps their storage; rectPath holds the bounds rectangle
        // that is later subtracted from diverted edges.
        path.rewind();
        edgePath.rewind();
        rectPath.rewind();
        rectPath.addRect(bounds, Path.Direction.CW);

        // All four corners are placed before anything is drawn, because each edge's length needs
        // the next corner's start, and the edge after corner 3 needs corner 0.
        for (int corner = 0; corner < 4; ++corner) {
            CornerSize cornerSize;
            switch (corner) {
                case 1:
                    cornerSize = shapeAppearance.bottomRightCornerSize;
                    break;
                case 2:
                    cornerSize = shapeAppearance.bottomLeftCornerSize;
                    break;
                case 3:
                    cornerSize = shapeAppearance.topLeftCornerSize;
                    break;
                case 0:
                default:
                    cornerSize = shapeAppearance.topRightCornerSize;
                    break;
            }

            // Each corner uses the mover of the edge that follows it clockwise: top-right with
            // right, bottom-right with bottom, bottom-left with left, top-left with top.
            Mover startMover;
            switch (corner) {
                case 1:
                    startMover = shapeAppearance.bottomEdge;
                    break;
                case 2:
                    startMover = shapeAppearance.leftEdge;
                    break;
                case 3:
                    startMover = shapeAppearance.topEdge;
                    break;
                case 0:
                default:
                    startMover = shapeAppearance.rightEdge;
            }

            // The corner size is worked out from the bounds on every build, so it tracks the
            // current bounds.
            startMover.apply(this.cornerShapes[corner], 90.0F, transitionProgress, cornerSize.getCornerSize(bounds));
            // Gives 90, 180, 270 and 360 degrees for corners 0 to 3.
            float edgeAngle = (float) ((corner + 1) * 90);
            this.cornerMatrices[corner].reset();

            switch (corner) {
                case 1:
                    this.tempPoint.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    this.tempPoint.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    this.tempPoint.set(bounds.left, bounds.top);
                    break;
                case 0:
                default:
                    this.tempPoint.set(bounds.right, bounds.top);
            }

            // Translate and then preRotate means local points are rotated first and then moved: at
            // corner 0 with 90 degrees, local (10, 0) becomes (0, 10) and then (right, top + 10),
            // ten units down the right side.
            this.cornerMatrices[corner].setTranslate(this.tempPoint.x, this.tempPoint.y);
            this.cornerMatrices[corner].preRotate(edgeAngle);
            float[] points = this.tempPoints;
            points[0] = this.cornerShapes[corner].endX;
            points[1] = this.cornerShapes[corner].endY;
            cornerMatrices[corner].mapPoints(points);
            this.edgeMatrices[corner].reset();
            this.edgeMatrices[corner].setTranslate(this.tempPoints[0], this.tempPoints[1]);
            // The edge frame has its origin at the corner's mapped end and the same rotation, so
            // edge shapes are built from zero along their local x axis.
            this.edgeMatrices[corner].preRotate(edgeAngle);
        }

        // The first corner's start opens the path with moveTo; each later start is joined by a
        // straight line from wherever the path last ended.
        for (int corner = 0; corner < 4; ++corner) {
            float[] points = this.tempPoints;
            points[0] = this.cornerShapes[corner].startX;
            points[1] = this.cornerShapes[corner].startY;
            cornerMatrices[corner].mapPoints(points);
            if (corner == 0) {
                path.moveTo(this.tempPoints[0], this.tempPoints[1]);
            } else {
                path.lineTo(this.tempPoints[0], this.tempPoints[1]);
            }

            cornerShapes[corner].applyToPath(cornerMatrices[corner], path);
            // The callback must be a ShapedDrawable.PathShadowListener, or the cast below throws
            // ClassCastException.
            if (callback != null) {
                // Record the corner's shadow operations on the drawable behind the listener
                ShapedDrawable.PathShadowListener listener = (ShapedDrawable.PathShadowListener) callback;
                PathBuilder cornerShape = cornerShapes[corner];
                // Flag slots 0 to 3 belong to the corners.
                listener.drawable.shadowOpFlags.set(corner, cornerShape.containsIncompatibleShadowOp);
                PathBuilder.ShadowOperation[] cornerOperations = listener.drawable.cornerShadowOperations;
                cornerShape.addConnectingShadow(cornerShape.endShadowAngle);
                // The matrix and operation list are copied because both are overwritten on the
                // next corner or the next build.
                Matrix transform = new Matrix(cornerMatrices[corner]);
                ArrayList<PathBuilder.ShadowOperation> operations = new ArrayList<>(cornerShape.shadowOperations);
                cornerOperations[corner] = new CompatShadowOperation(cornerShape, operations, transform);
            }

            // Wraps from corner 3 to corner 0, so the last edge runs back to the first corner.
            int nextCorner = (corner + 1) % 4;
            points = this.tempPoints;
            points[0] = this.cornerShapes[corner].endX;
            points[1] = this.cornerShapes[corner].endY;
            cornerMatrices[corner].mapPoints(points);
            points = this.tempPointsNext;
            points[0] = this.cornerShapes[nextCorner].startX;
            points[1] = this.cornerShapes[nextCorner].startY;
            cornerMatrices[nextCorner].mapPoints(points);
            // For mapped points (100, 10) and (100, 40) this gives 30, which the next line turns
            // into 29.999.
            float edgeLength = (float) Math.hypot(this.tempPoints[0] - this.tempPointsNext[0], this.tempPoints[1] - this.tempPointsNext[1]);
            // Clamping at zero makes touching corners give 0 rather than a negative length.
            edgeLength = Math.max(edgeLength - 0.001F, 0.0F);
            points = this.tempPoints;
            points[0] = this.cornerShapes[corner].endX;
            points[1] = this.cornerShapes[corner].endY;
            cornerMatrices[corner].mapPoints(points);
            // Edges 0 and 2 are measured on y and edges 1 and 3 on x: with top 0 and bottom 50, a
            // corner-0 end at y 10 gives |25 - 10| = 15.
            float center = corner != 1 && corner != 3 ? bounds.centerY() : bounds.centerX();
            float pointValue = corner != 1 && corner != 3 ? this.tempPoints[1] : this.tempPoints[0];
            float edgeInterpolation = Math.abs(center - pointValue);
            edgeShape.reset(0.0F, 0.0F);
            // Edge 0 is the right edge, 1 the bottom, 2 the left and 3 the top.
            EdgeShape edgeShapeModel = corner != 1 ? (corner != 2 ? (corner != 3 ? shapeAppearance.rightEdgeShape : shapeAppearance.topEdgeShape) : shapeAppearance.leftEdgeShape) : shapeAppearance.bottomEdgeShape;
            edgeShapeModel.getEdgePath(edgeLength, edgeInterpolation, transitionProgress, edgeShape);
            cornerPath.reset();
            edgeShape.applyToPath(edgeMatrices[corner], cornerPath);
            // A diverted edge becomes its own subpath in edgePath, and the main path then reaches
            // the next corner only through the straight lineTo. isCornerVisible narrows cornerPath
            // in place, so the test for nextCorner runs on what the first test left.
            if (clipEnabled && (edgeShapeModel.isEdgeVisible() || isCornerVisible(cornerPath, corner) || isCornerVisible(cornerPath, nextCorner))) {
                cornerPath.op(cornerPath, rectPath, Path.Op.DIFFERENCE);
                points = this.tempPoints;
                points[0] = this.edgeShape.startX;
                points[1] = this.edgeShape.startY;
                edgeMatrices[corner].mapPoints(points);
                edgePath.moveTo(this.tempPoints[0], this.tempPoints[1]);
                edgeShape.applyToPath(edgeMatrices[corner], edgePath);
            } else {
                // Continues the main path from the corner's end along the edge.
                edgeShape.applyToPath(edgeMatrices[corner], path);
            }

            if (callback != null) {
                // Edge flags follow the four corner flags
                ShapedDrawable.PathShadowListener listener = (ShapedDrawable.PathShadowListener) callback;
                listener.drawable.shadowOpFlags.set(corner + 4, edgeShape.containsIncompatibleShadowOp);
                PathBuilder.ShadowOperation[] edgeOperations = listener.drawable.edgeShadowOperations;
                edgeShape.addConnectingShadow(edgeShape.endShadowAngle);
                Matrix transform = new Matrix(edgeMatrices[corner]);
                ArrayList<PathBuilder.ShadowOperation> operations = new ArrayList<>(edgeShape.shadowOperations);
                edgeOperations[corner] = new CompatShadowOperation(edgeShape, operations, transform);
            }
        }

        // Closing draws the final segment back to corner 0's start.
        path.close();
        edgePath.close();
        // The union runs only when at least one edge was diverted.
        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }

    public interface ShapePathCallback {
    }
}
