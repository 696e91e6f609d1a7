/*
 * Draws an edge as a pointed tip and reports itself rounded; the tip's size comes from the radius
 * given to the constructor.
 */
package unnamed;

public final class ArcEdge extends EdgeShape {
    public final float offset;

    public ArcEdge(float radius) {
        this.offset = radius - 0.001f;
    }

    @Override
    public boolean isRounded() {
        return true;
    }

    // Pointed tip at the centre of the edge, its sides following the 45-degree diagonals of the radius.
    @Override
    public void drawEdge(float edgeLength, float center, float progress, PathBuilder pathBuilder) {
        double radius = this.offset;
        // E.g. radius 10.001 gives offset 10, side and rise both about 7.071, the tip at y ≈
        // -4.142 and both ends at y ≈ 2.929.
        float side = (float) (Math.sqrt(2.0) * radius / 2.0);
        float rise = (float) Math.sqrt(Math.pow(this.offset, 2.0) - Math.pow(side, 2.0));
        pathBuilder.moveTo(center - side, (float) -(Math.sqrt(2.0) * radius - this.offset) + rise);
        pathBuilder.lineTo(center, (float) -(Math.sqrt(2.0) * radius - this.offset));
        pathBuilder.lineTo(center + side, (float) -(Math.sqrt(2.0) * radius - this.offset) + rise);
    }

}
