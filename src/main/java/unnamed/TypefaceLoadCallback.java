package unnamed;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.graphics.Typeface;

/** Forwards font results to a {@link TypefaceCallback} unless cancelled. */
public final class TypefaceLoadCallback extends TextAppearanceFontCallback {
  public final Typeface typeface;
  public final TypefaceCallback callback;
  /**
   * Once true, neither success nor failure reaches the callback, so late results are dropped.
   */
  public boolean cancelled;

  /** Interface for callers that want to be notified when a Typeface is loaded. */
  public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);
  }

  public TypefaceLoadCallback(TypefaceCallback callback, Typeface typeface) {
    this.typeface = typeface;
    this.callback = callback;
  }

  @Override
  public void onFontRetrieved(Typeface typeface, boolean fontAvailableSynchronously) {
    if (!cancelled) {
      callback.onTypefaceLoaded(typeface);
    }
  }

  @Override
  public void onFontRetrievalFailed(int reason) {
    // On failure the callback still receives a Typeface: the one passed to the constructor.
    if (!cancelled) {
      callback.onTypefaceLoaded(typeface);
    }
  }
}
