/*
 * Builds a PopupWindow whose overlap-anchor flag and background come from the PopupWindow
 * styleable. The background drawable goes through AppCompatResources when it is a resource
 * reference. The three overrides only pass their arguments to PopupWindow.
 */
package unnamed;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class StyledPopupWindow extends PopupWindow {
    public StyledPopupWindow(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PopupWindow, defStyleAttr,
                defStyleRes);

        Drawable bg = null;
        // The overlap flag is set only when the attribute is present, so the window's default
        // stays in place otherwise.
        if (typedArray.hasValue(R.styleable.PopupWindow_overlapAnchor)) {
            CompatUtils.FontFileUtils.setOverlapAnchor(this, typedArray.getBoolean(R.styleable.PopupWindow_overlapAnchor, false));
        }

        final int bgResId = R.styleable.PopupWindow_android_popupBackground;
        int resId;
        // The assignment inside the condition captures the resource ID. A missing attribute or an
        // ID of 0 falls to the else branch, where the TypedArray's own drawable is used and may be
        // null.
        if (typedArray.hasValue(bgResId) && (resId = typedArray.getResourceId(bgResId, 0)) != 0) {
            bg = AppCompatResources.getDrawable(context, resId);
        } else {
            bg = typedArray.getDrawable(bgResId);
        }
        setBackgroundDrawable(bg);
        // The typed array is recycled once all attributes are read, so it must not be touched
        // after this line.
        typedArray.recycle();
    }
    /**
     * Calls straight through to PopupWindow and adds no behavior.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        super.update(anchor, xoff, yoff, width, height);
    }
}
