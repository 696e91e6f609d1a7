package com.renlenia.ssd.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behavior that resets its saved state before each layout.
 */
public class ExpandedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    // Restores a fixed sheet state before every layout pass.
    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, V child, int layoutDirection) {
        // A state of STATE_EXPANDED is restored before every layout pass, so each layout starts
        // from expanded, whatever state the sheet was dragged to.
        super.onRestoreInstanceState(coordinatorLayout, child, new SavedState(new SavedState(View.BaseSavedState.EMPTY_STATE, this), BottomSheetBehavior.STATE_EXPANDED));
        super.onLayoutChild(coordinatorLayout, child, layoutDirection);
        // Returning true tells CoordinatorLayout that the child has been laid out.
        return true;
    }


    /**
     * This two-argument constructor is needed for the behavior to be created from a
     * layout_behavior attribute in XML.
     */
    public ExpandedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
