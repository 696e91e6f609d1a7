package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

/**
 * Appearance of one calendar cell, read once from a style resource and then applied to any number
 * of TextViews through applyTo.
 */
public final class CalendarItemStyle {
  public final Rect insets;

  public final ColorStateList fillColor;
  public final ColorStateList textColor;
  public final ColorStateList strokeColor;

  public final int strokeWidth;

  public final ShapeAppearance shapeAppearanceModel;

  public static CalendarItemStyle create(Context context, int styleResId) {
    // A zero id names no resource, so the attributes could only come back as defaults; this is
    // rejected before anything is read.
    if (styleResId == 0) {
      throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
    }
    TypedArray a = context.obtainStyledAttributes(styleResId, StyleableAttrs.MaterialCalendarItem);
    // Insets left out of the style default to 0 px, which passes the non-negative checks in the
    // constructor.
    int insetLeft = a.getDimensionPixelOffset(StyleableAttrs.MaterialCalendarItem_android_insetLeft, 0);
    int insetTop = a.getDimensionPixelOffset(StyleableAttrs.MaterialCalendarItem_android_insetTop, 0);
    int insetRight = a.getDimensionPixelOffset(StyleableAttrs.MaterialCalendarItem_android_insetRight, 0);
    int insetBottom = a.getDimensionPixelOffset(StyleableAttrs.MaterialCalendarItem_android_insetBottom, 0);
    Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
    ColorStateList fillColor = ResourceUtils.getColorStateList(context, a, StyleableAttrs.MaterialCalendarItem_itemFillColor);
    ColorStateList textColor = ResourceUtils.getColorStateList(context, a, StyleableAttrs.MaterialCalendarItem_itemTextColor);
    ColorStateList strokeColor = ResourceUtils.getColorStateList(context, a, StyleableAttrs.MaterialCalendarItem_itemStrokeColor);
    int strokeWidth = a.getDimensionPixelSize(StyleableAttrs.MaterialCalendarItem_itemStrokeWidth, 0);

    int shapeAppearanceResId = a.getResourceId(StyleableAttrs.MaterialCalendarItem_itemShapeAppearance, 0);
    int shapeAppearanceOverlayResId =
            a.getResourceId(StyleableAttrs.MaterialCalendarItem_itemShapeAppearanceOverlay, 0);
    // The fixed corner size of 0 is the fallback passed to the builder for corners the shape
    // appearance does not set.
    ShapeAppearance shapeAppearanceModel =
        ShapeAppearance.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId, new FixedCornerSize(0))
            .build();
    // Recycled only after every attribute has been read, because a TypedArray must not be read
    // after recycle().
    a.recycle();
    return new CalendarItemStyle(
        fillColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, insets);
  }

  public CalendarItemStyle(
      ColorStateList fillColor,
      ColorStateList textColor,
      ColorStateList strokeColor,
      int strokeWidth,
      ShapeAppearance shapeAppearanceModel,
      Rect insets) {
    WindowDelegateImpl.FontFileUtils.requireNonNegative(insets.left);
    WindowDelegateImpl.FontFileUtils.requireNonNegative(insets.top);
    WindowDelegateImpl.FontFileUtils.requireNonNegative(insets.right);
    WindowDelegateImpl.FontFileUtils.requireNonNegative(insets.bottom);

    // The Rect is kept as given, not copied, so later changes the caller makes to it show up in
    // applyTo.
    this.insets = insets;

    this.textColor = textColor;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  /**
   * textColor must be non-null here, because withAlpha is called on it. Each call builds new
   * drawables, so views styled from one instance share no drawable state.
   */
  public void applyTo(TextView textView) {
    AppBarOffsetHandler fillDrawable = new AppBarOffsetHandler();
    AppBarOffsetHandler rippleColorDrawable = new AppBarOffsetHandler();
    fillDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    rippleColorDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    fillDrawable.setFillColor(fillColor);
    fillDrawable.setStroke(strokeWidth, strokeColor);
    textView.setTextColor(textColor);
    // Keeps each state's colour but sets alpha to 30 of 255, about 12 % opacity, for the ripple.
    ColorStateList focusedBackgroundColor = textColor.withAlpha(30);
    // The second drawable is the ripple mask. It shares the fill's shape model, so the ripple
    // stays inside the same outline.
    RippleDrawable background =
        new RippleDrawable(focusedBackgroundColor, fillDrawable, rippleColorDrawable);
    // The insets wrap the whole ripple, so the fill, the stroke and the ripple are all drawn
    // inside them.
    ViewUtils.setBackground(
        textView,
        new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom));
  }
}
