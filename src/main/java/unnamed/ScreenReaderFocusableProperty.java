/*
 * Exposes a view's screen-reader-focusable flag as a generic property: reads box it as a Boolean,
 * writes unbox the given value, and a change is any pair that areEqual reports as unequal.
 */
package unnamed;

import android.view.View;

public class ScreenReaderFocusableProperty extends ViewAccessibility.Property {
  @Override
  public Object getFocusable(View view) {
    return Boolean.valueOf(view.isScreenReaderFocusable());
  }

  @Override
  public void setFocusable(View view, Object value) {
    view.setScreenReaderFocusable((Boolean) value);
  }

  public ScreenReaderFocusableProperty(int tagKey, Class<?> type, int minSdkVersion) {
    super(tagKey, type, minSdkVersion);
  }

  @Override
  public boolean isChanged(Object oldValue, Object newValue) {
    return !areEqual((Boolean) oldValue, (Boolean) newValue);
  }
}
