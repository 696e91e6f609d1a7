/*
 * Rebuilds the clipping path on every draw from the view's current width and height, then clips
 * the canvas before ImageView draws, so the rounding follows any size change.
 */
package com.renlenia.ssd.UtilityClass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners (album covers, lyric
 * thumbnails). The corner radius is 10dp.
 */
public class RoundRectCornerImageView extends ImageView {
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    public float radius;

    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Converts 10dp to pixels; at a density of 3.0 the radius is 30 pixels.
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Must come before super.onDraw, or the image is drawn unclipped.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
