/*
 * Contract for applying separate horizontal and vertical scale factors to a given View.
 */
package unnamed;

import android.view.View;

public interface ViewTransformer {
    void applyScaleX(View target, float scale);

    void applyScaleY(View target, float scale);
}
