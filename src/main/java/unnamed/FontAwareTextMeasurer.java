/*
 * Caches the pixel width of a string drawn with a TextPaint whose typeface comes from a Material
 * TextAppearance, and tells a weakly held listener when the font changes. setFont applies the
 * fallback font at once, starts the asynchronous font load and marks the cached width dirty. When
 * that load succeeds or fails, the callback marks it dirty again and notifies the listener.
 * measureTextWidth measures only while the dirty flag is set, so one width is reused until the
 * next font event.
 */
package unnamed;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class FontAwareTextMeasurer {

  public interface Listener {
    boolean onStateChange(int[] state);
    int[] getState();
    void onFontChanged();
  }

  public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  public final TextAppearanceFontCallback fontCallback =
      new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int reason) {
          dirty = true;
          Listener listener = FontAwareTextMeasurer.this.listener.get();
          if (listener != null) {
            listener.onFontChanged();
          }
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontWasRequestedOnLoadFailure) {
          // When this flag is set the cached width stays valid and the listener is not told
          // anything.
          if (fontWasRequestedOnLoadFailure) {
            return;
          }

          dirty = true;
          Listener listener = FontAwareTextMeasurer.this.listener.get();
          if (listener != null) {
            listener.onFontChanged();
          }
        }
      };
  public TextAppearance font;
  /**
   * Starts true so the first measureTextWidth call always measures.
   */
  public boolean dirty = true;

  public float textWidth;

  /**
   * Held weakly so this object does not keep the listener reachable; every use calls get() and
   * checks for null.
   */
  public WeakReference<Listener> listener = new WeakReference<>(null);

  public FontAwareTextMeasurer(Listener listener) {
    this.listener = new WeakReference<>(listener);
  }

  /**
   * Whenever dirty is false the cached width is returned, whatever text is passed. For example,
   * measuring "ab" and then "abcd" with no font event between returns the width of "ab" both
   * times. A null text measures as 0 and clears the flag.
   */
  public float measureTextWidth(String text) {
    if (!dirty) {
      return textWidth;
    }
    textWidth = (text == null) ? 0 : paint.measureText((CharSequence) text, 0, text.length());
    dirty = false;
    return textWidth;
  }

  public void setFont(TextAppearance fontLoader, Context context) {
    // Compared by reference, so passing the same TextAppearance again does nothing; passing null
    // clears the font but still notifies the listener.
    if (font != fontLoader) {
      font = fontLoader;

      if (font != null) {
        TextPaint paint = this.paint;
        TextAppearanceFontCallback fontCallback = this.fontCallback;

        fontLoader.getFallbackFont();
        fontLoader.updateTextPaintMeasureState(paint, fontLoader.getFallbackFont());
        fontLoader.getFontAsync(context, new FontCallbackWrapper(fontLoader, paint, fontCallback));

        Listener listener = this.listener.get();
        if (listener != null) {
          // The listener's drawable state is copied into the paint before updateDrawState, which
          // reads paint.drawableState to pick the state-dependent text colour.
          paint.drawableState = listener.getState();
        }

        fontLoader.updateDrawState(context, paint, fontCallback);

        dirty = true;
      }

      // Runs for a new font and for null alike, so the listener re-measures and refreshes its
      // state in both cases.
      Listener listener = this.listener.get();
      if (listener != null) {
        listener.onFontChanged();
        listener.onStateChange(listener.getState());
      }
    }
  }
}
