package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A {@link View.OnTouchListener} that leaves every touch event unhandled. */
public final class NoOpTouchListener implements View.OnTouchListener {
    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false lets the view handle the touch as if unlisted.
        return false;
    }
}
