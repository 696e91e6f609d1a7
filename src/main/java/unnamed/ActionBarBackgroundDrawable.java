/*
 * Draws an action bar container's background by delegating to drawables the container holds. In
 * split mode only the split background is drawn and used for the outline. Otherwise the main
 * background is drawn, then the stacked background over it when the container is stacked. The
 * outline follows the same choice but never uses the stacked background.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    public void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // The split branch returns in both cases, so the main and stacked backgrounds are skipped
        // even when the split background is null.
        if (actionBarContainer.mIsSplit) {
            Drawable drawable = actionBarContainer.mSplitBackground;
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            return;
        }
        Drawable drawable2 = actionBarContainer.mBackground;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        ActionBarContainer actionBarContainer2 = this.container;
        Drawable drawable3 = actionBarContainer2.mStackedBackground;
        // Drawn after the main background so it paints on top; it needs both a non-null drawable
        // and the stacked flag.
        if (drawable3 != null && actionBarContainer2.mIsStacked) {
            drawable3.draw(canvas);
        }
    }

    /**
     * Alpha and color filter requests are ignored and are not passed on to the delegated
     * drawables.
     */
    public void setAlpha(int i) {
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public int getOpacity() {
        return 0;
    }

    public void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.mIsSplit) {
            Drawable drawable2 = actionBarContainer.mSplitBackground;
            if (drawable2 != null) {
                drawable2.getOutline(outline);
                return;
            }
            return;
        }
        Drawable drawable3 = actionBarContainer.mBackground;
        if (drawable3 != null) {
            drawable3.getOutline(outline);
        }
    }
}
