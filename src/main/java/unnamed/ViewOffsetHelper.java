/*
 * Moves a view by chosen top and left offsets measured from layoutTop and layoutLeft.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.view.View;

public class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;
    public boolean verticalOffsetEnabled = true;
    public boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        // Shifts by the gap between the wanted and current offset: with layoutTop 100, top now 110
        // and offsetTop 25, the view moves down by 15.
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));

        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    public boolean setTopOffset(int topOffset) {
        // Returns false without moving the view when vertical offsets are off or the offset is
        // unchanged.
        if (!verticalOffsetEnabled || this.offsetTop == topOffset) {
            return false;
        }

        this.offsetTop = topOffset;
        applyOffsets();
        return true;
    }

}
