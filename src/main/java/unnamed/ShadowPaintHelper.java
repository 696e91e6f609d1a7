/*
 * Holds the paints and colour stops for drawing a shadow from one base colour. setBaseColor
 * derives start, middle and end shades with alpha 68, 20 and 0 out of 255, and paints the base
 * with the start shade.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class ShadowPaintHelper {
    /**
     * These position and colour arrays are static, so every instance shares them.
     */
    public static final float[] ambientPositions = {0f, 0.5f, 1f};
    public static final int[] ambientColors = new int[3];
    public static final float[] spotPositions = {0f, 0f, 0.5f, 1.0f};
    public static final int[] spotColors = new int[4];
    public final Path path = new Path();
    public final Paint basePaint;
    public final Paint edgePaint;
    public final Paint shadowPaint;
    public int startColor;
    public int middleColor;
    public int endColor;

    public Paint cornerPaint;

    public ShadowPaintHelper() {
        edgePaint = new Paint(Paint.DITHER_FLAG);
        basePaint = new Paint();

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.TRANSPARENT);

        edgePaint.setStyle(Paint.Style.FILL);
        // shadowPaint copies edgePaint's dither flag and fill style, so edgePaint must be set up
        // first.
        shadowPaint = new Paint(edgePaint);

        setBaseColor(Color.BLACK);
    }

    public void setBaseColor(int color) {
        // Alpha 68 of 255 is about 27% opacity, fading to 20 and then to fully transparent.
        startColor = ColorUtils.setAlphaComponent(color, 68);
        middleColor = ColorUtils.setAlphaComponent(color, 20);
        endColor = ColorUtils.setAlphaComponent(color, 0);
        basePaint.setColor(startColor);
    }

}
