/*
 * Draws a horizontal bar with rounded ends, centred on the canvas, as a BaseDrawer over a
 * BarState. prepareDraw must run before drawFull or drawPartial. It moves the origin to the middle
 * of the clip bounds, applies mirroring and flips, clips to the model height and sets width,
 * barHeight and cornerRadius. drawFull fills the whole track in the blended track colour, and
 * drawPartial fills the stretch between two fractions of the straight part. Each end is closed by
 * drawCap, which adds a filler strip and two quarter-circle corners outside that end.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class RoundedBarDrawer extends BaseDrawer<BarState> {
  public float width = 300f;
  
  public float barHeight;
  public float cornerRadius;
  @Override
  public void drawFull(Canvas canvas, Paint paint) {
    // The straight part is inset by the radius so the caps reach ±width/2; with width 300 and
    // radius 10 it spans -140 to 140 and the caps reach -150 and 150.
    float startX = -width / 2f + cornerRadius;
    float endX = -startX;
    int trackColor = CommonUtils.blendColors(model.trackColor, options.trackColor);

    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(trackColor);

    // Draw bar
    canvas.drawRect(startX, -barHeight / 2, endX, barHeight / 2, paint);

    // Draw round corners
    RectF rectF =
        new RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
    // The start cap is drawn facing left; the end cap is rotated 180 degrees inside drawCap so it
    // faces right.
    drawCap(canvas, paint, barHeight, cornerRadius, startX, true, rectF);
    drawCap(canvas, paint, barHeight, cornerRadius, endX, false, rectF);
  }

  public RoundedBarDrawer(BarState model) {
    super(model);
  }

  public static void drawCap(
          Canvas canvas,
          Paint paint,
          float barHeight,
          float cornerRadius,
          float translationX,
          boolean start,
          RectF circleRectF) {
    // Translate and rotate stay inside this save/restore pair so they do not shift later drawing.
    canvas.save();
    canvas.translate(translationX, 0f);
    if (!start) {
      canvas.rotate(180f);
    }

    // The filler spans the gap between the two corner arcs; with barHeight 20 and radius 10 both
    // values are 0, the filler is empty and the two arcs meet as a half-circle.
    float beginY = -barHeight / 2 + cornerRadius;
    float endY = barHeight / 2 - cornerRadius;

    // Draw the filler rectangle
    canvas.drawRect(-cornerRadius, beginY, 0, endY, paint);

    // Draw the top corner
    canvas.save();
    canvas.translate(0, beginY);
    // Starting at 180 degrees and sweeping 90 clockwise draws the upper-left quarter; the -90
    // sweep below draws the lower-left quarter.
    canvas.drawArc(circleRectF, 180, 90, true, paint);
    canvas.restore();

    // Draw the bottom corner
    canvas.translate(0, endY);
    canvas.drawArc(circleRectF, 180, -90, true, paint);

    canvas.restore();
  }

  @Override
  public void prepareDraw(Canvas canvas, float fraction) {
    Rect bounds = canvas.getClipBounds();
    // The clip-bound width replaces the default of 300 on every frame.
    width = bounds.width();

    float baselineHeight = model.height;

    float canvasLeft = bounds.width() / 2f;
    // Centres vertically and, when the bounds are taller than the model, pushes down by half the
    // extra space: with a height of 100 and a model height of 20 the origin sits at y 50 + 40 =
    // 90.
    float canvasTop =
        bounds.height() / 2f + Math.max(0f, (bounds.height() - model.height) / 2f);

    canvas.translate(canvasLeft, canvasTop);

    if (model.mirrored) {
      canvas.scale(-1, 1);
    }

    if ((options.isRtl() && model.startSide == 1)
            || (options.isVertical() && model.endSide == 2)) {
      canvas.scale(1, -1);
    }

    if (options.isRtl() || options.isVertical()) {
      // Shifts the bar as fraction grows; with fraction 0.5 and model height 20 the offset is -5,
      // and at fraction 1 it is 0.
      float progress = (fraction - 1f) * model.height / 2f;
      canvas.translate(0, progress);
    }

    // Clipped to the full model height, before barHeight is scaled down by fraction.
    canvas.clipRect(-width / 2, -baselineHeight / 2, width / 2, baselineHeight / 2);

    // The thickness and corner radius shrink together; a model height of 20 at fraction 0.5 gives
    // barHeight 10.
    barHeight = model.height * fraction;
    cornerRadius = model.cornerRadius * fraction;
  }

  @Override
  public void drawPartial(
          Canvas canvas, Paint paint, float start, float end, int color) {
    // Equal fractions draw nothing at all, not even the caps.
    if (start == end) {
      return;
    }

    // Fractions map onto the straight part only: with width 300 and radius 10, start 0 gives -140,
    // 0.5 gives 0 and 1 gives 140.
    float startX = (-width / 2f + cornerRadius) + (width - 2 * cornerRadius) * start;
    float endX = (-width / 2f + cornerRadius) + (width - 2 * cornerRadius) * end;

    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(color);

    // Draw bar
    canvas.drawRect(startX, -barHeight / 2, endX, barHeight / 2, paint);

    // Draw round corners
    RectF rectF =
        new RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
    drawCap(canvas, paint, barHeight, cornerRadius, startX, true, rectF);
    drawCap(canvas, paint, barHeight, cornerRadius, endX, false, rectF);
  }

  @Override
  public int getOpacity() {
    // -1 is PixelFormat.TRANSLUCENT.
    return -1;
  }

  @Override
  public int getHeight() {
    return model.height;
  }
}
