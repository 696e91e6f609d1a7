package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public class FontCallbackWrapper extends FontRequestCallback {

  public final FontApplier applier;
  public final TextPaint paint;
  public final FontRequestCallback delegate;

  public FontCallbackWrapper(
      @NonNull FontApplier applier,
      @NonNull TextPaint paint,
      @NonNull FontRequestCallback delegate) {
    this.applier = applier;
    this.paint = paint;
    this.delegate = delegate;
  }

  @Override
  public void onFontRetrievalFailed(int reason) {
    delegate.onFontRetrievalFailed(reason);
  }

  /**
   * The typeface is applied to the paint before forwarding, so the delegate already sees the
   * updated paint. Failures are forwarded without touching the paint.
   */
  @Override
  public void onTypefaceRetrieved(Typeface typeface, boolean fontWasRetrievedSynchronously) {
    applier.applyTypeface(paint, typeface);
    delegate.onTypefaceRetrieved(typeface, fontWasRetrievedSynchronously);
  }
}
