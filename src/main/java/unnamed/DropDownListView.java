package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * The list of a drop-down popup. It takes touches forwarded from the view that opened it, so a
 * drag from that view can pick a row.
 */
public class DropDownListView extends ListView {
    public boolean listSelectionHidden;

    public DropDownListView(Context context) {
        super(context);
    }

    /**
     * Hides the selector, as when the list was opened by touch rather than by keys.
     */
    public void setListSelectionHidden(boolean hideListSelection) {
        listSelectionHidden = hideListSelection;
        getSelector().setVisible(!hideListSelection, false);
    }

    /**
     * Handles an event forwarded from the opening view, in this list's coordinates. Moving over a
     * row presses it; lifting over a row clicks it. Returns false once the gesture is over or has
     * left the pointer.
     */
    public boolean b(MotionEvent event, int activePointerId) {
        boolean handled = true;
        boolean clearPressed = false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL) {
            handled = false;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
            handled = action == MotionEvent.ACTION_MOVE;
            int index = event.findPointerIndex(activePointerId);
            if (index < 0) {
                handled = false;
            } else {
                int position = pointToPosition((int) event.getX(index), (int) event.getY(index));
                if (position == INVALID_POSITION) {
                    clearPressed = true;
                } else {
                    View child = getChildAt(position - getFirstVisiblePosition());
                    setListSelectionHidden(false);
                    setPressed(true);
                    setSelection(position);
                    if (child != null) {
                        child.setPressed(true);
                    }
                    handled = true;
                    if (action == MotionEvent.ACTION_UP) {
                        performItemClick(child, position, getItemIdAtPosition(position));
                    }
                }
            }
        }
        if (!handled || clearPressed) {
            setPressed(false);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setPressed(false);
            }
        }
        return handled;
    }
}
