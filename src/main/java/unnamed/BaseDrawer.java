package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Base of the slider's drawers: holds the state being drawn and the options of the host view. A
 * frame is drawn by prepareDraw, then drawFull for the track and drawPartial for each filled span.
 */
public abstract class BaseDrawer<S> {
    public final S model;
    /** Set by the host view before it draws. */
    public DrawerOptions options;

    public BaseDrawer(S model) {
        this.model = model;
    }

    /** Moves and clips the canvas for this drawer; fraction scales the drawn height. */
    public abstract void prepareDraw(Canvas canvas, float fraction);

    /** Draws the whole track. */
    public abstract void drawFull(Canvas canvas, Paint paint);

    /** Draws the span from start to end (fractions of the track) in the given colour. */
    public abstract void drawPartial(Canvas canvas, Paint paint, float start, float end, int color);

    public abstract int getOpacity();

    public abstract int getHeight();
}
