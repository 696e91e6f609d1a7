/*
 * Places an OverlayDrawable over a view, keeps its bounds equal to that view's drawing rectangle,
 * and takes it off again. When d() returns non-null, that object's foreground holds the drawable;
 * otherwise the drawable goes into the view's overlay. attach and detach use the same test, so a
 * drawable is removed from the same place it was added.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class DrawableOverlayHelper {

    public static void attach(OverlayDrawable drawable, View view, FrameLayout frameLayout) {
        updateBounds(drawable, view, frameLayout);
        if (drawable.d() != null) {
            drawable.d().setForeground(drawable);
            return;
        }
        view.getOverlay().add(drawable);
    }

    public static void updateBounds(OverlayDrawable drawable, View background, FrameLayout container) {
        Rect frame = new Rect();
        // getDrawingRect includes the view's scroll offset, so the bounds follow the visible area
        // rather than starting at 0,0.
        background.getDrawingRect(frame);
        drawable.setBounds(frame);
        drawable.l(background, container);
    }

    public static void detach(OverlayDrawable drawable, View view) {
        if (drawable == null) {
            return;
        }
        if (drawable.d() != null) {
            drawable.d().setForeground(null);
            return;
        }
        view.getOverlay().remove(drawable);
    }
}
