/*
 * Font callback that, on success, first applies the retrieved typeface to a TextPaint's measure
 * state through the TextAppearance and then forwards the result to a wrapped callback. Failures
 * are forwarded unchanged.
 */
package unnamed;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public class FontCallbackWrapper extends TextAppearanceFontCallback {

  public final TextAppearance applier;
  public final TextPaint paint;
  public final TextAppearanceFontCallback delegate;

  public FontCallbackWrapper(
      @NonNull TextAppearance applier,
      @NonNull TextPaint paint,
      @NonNull TextAppearanceFontCallback delegate) {
    this.applier = applier;
    this.paint = paint;
    this.delegate = delegate;
  }

  @Override
  public void onFontRetrievalFailed(int reason) {
    delegate.onFontRetrievalFailed(reason);
  }

  @Override
  public void onFontRetrieved(Typeface typeface, boolean fontWasRetrievedSynchronously) {
    // The paint is updated before the delegate is called, so the delegate already sees the paint
    // using the new typeface.
    applier.updateTextPaintMeasureState(paint, typeface);
    delegate.onFontRetrieved(typeface, fontWasRetrievedSynchronously);
  }
}
