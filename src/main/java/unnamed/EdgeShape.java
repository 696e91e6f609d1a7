package unnamed;

/**
 * How one edge of a shape is drawn, along the x axis from 0 to the edge's length; a plain edge
 * is a straight line.
 */
public abstract class EdgeShape {

    public boolean isRounded() {
        return false;
    }

    public void drawEdge(float edgeLength, float center, float progress, PathBuilder pathBuilder) {
        pathBuilder.lineTo(edgeLength, 0);
    }
}
