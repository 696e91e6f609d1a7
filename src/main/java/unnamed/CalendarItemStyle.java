/*
 * Turns a calendar item style resource into an immutable bundle of insets, fill, text and stroke
 * colors, stroke width and shape, and paints a TextView with it. create reads the attributes and
 * recycles the TypedArray. The constructor rejects negative insets. applyTo then builds a fresh
 * ripple background, shaped by the model and inset on all sides.
 */
package unnamed;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

public final class CalendarItemStyle {
  public final Rect insets;

  public final ColorStateList fillColor;
  public final ColorStateList textColor;
  public final ColorStateList strokeColor;

  public final int strokeWidth;

  public final ShapeAppearanceModel shapeAppearanceModel;

  public static CalendarItemStyle create(Context context, int styleResId) {
    // Zero names no style, so it is rejected up front; attributes missing from a valid style fall
    // back to 0 insets and 0 stroke width.
    if (styleResId == 0) {
      throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
    }
    TypedArray a = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
    int insetLeft = a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
    int insetTop = a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
    int insetRight = a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
    int insetBottom = a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);
    Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
    ColorStateList fillColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemFillColor);
    ColorStateList textColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemTextColor);
    ColorStateList strokeColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemStrokeColor);
    int strokeWidth = a.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);

    // Missing shape ids are passed to the builder as 0.
    int shapeAppearanceResId = a.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0);
    int shapeAppearanceOverlayResId =
            a.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0);
    ShapeAppearanceModel shapeAppearanceModel =
        ShapeAppearanceModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId)
            .build();
    // All reads happen before the TypedArray is recycled; the values are then handed to the
    // constructor.
    a.recycle();
    return new CalendarItemStyle(
        fillColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, insets);
  }

  public CalendarItemStyle(
      ColorStateList fillColor,
      ColorStateList textColor,
      ColorStateList strokeColor,
      int strokeWidth,
      ShapeAppearanceModel shapeAppearanceModel,
      Rect insets) {
    // Each checkArgumentNonnegative throws IllegalArgumentException on a negative inset, so
    // applyTo never builds an InsetDrawable with negative insets.
    Preconditions.checkArgumentNonnegative(insets.left);
    Preconditions.checkArgumentNonnegative(insets.top);
    Preconditions.checkArgumentNonnegative(insets.right);
    Preconditions.checkArgumentNonnegative(insets.bottom);

    this.insets = insets;

    this.textColor = textColor;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  /**
   * New drawables are built on every call, so two TextViews never share drawable state.
   */
  public void applyTo(TextView textView) {
    MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable();
    // Shares the shape but gets no fill; as the ripple mask it keeps the ripple inside the item's
    // shape.
    MaterialShapeDrawable rippleColorDrawable = new MaterialShapeDrawable();
    fillDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    rippleColorDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    fillDrawable.setFillColor(fillColor);
    fillDrawable.setStroke(strokeWidth, strokeColor);
    textView.setTextColor(textColor);
    // The ripple takes the text color at alpha 30 of 255, roughly 12% opacity.
    ColorStateList focusedBackgroundColor = textColor.withAlpha(30);
    RippleDrawable background =
        new RippleDrawable(focusedBackgroundColor, fillDrawable, rippleColorDrawable);
    // Insets shrink the visible background, e.g. 4 px on each side of a 48 px cell leaves a 40 px
    // shape.
    ViewCompat.setBackground(
        textView,
        new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom));
  }
}
