/*
 * Click listener that moves a bottom sheet to the fixed state given at construction; onClick
 * ignores the clicked item and action and always reports the click as handled.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetClickListener implements ClickListener {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override // unnamed.ClickListener
    public boolean onClick(View item, ClickListener.Action action) {
        this.behavior.setState(this.state);
        return true;
    }
}
