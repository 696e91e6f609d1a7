package unnamed;

import android.graphics.Path;

/**
 * Records the outline of a shape piece as a path of straight segments.
 */
public class PathBuilder {
    public final Path path = new Path();

    public void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
