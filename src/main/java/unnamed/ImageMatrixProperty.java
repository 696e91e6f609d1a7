/*
 * Exposes an ImageView's image matrix as a Property that generic property code can read and write.
 * get copies the view's matrix into one shared Matrix, so each call overwrites the last result,
 * and callers that keep a value must copy it.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property {
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public Object get(Object target) {
        ImageView imageView = (ImageView) target;
        this.matrix.set(imageView.getImageMatrix());
        return this.matrix;
    }

    @Override
    public void set(Object target, Object value) {
        ((ImageView) target).setImageMatrix((Matrix) value);
    }
}
