/*
 * End-icon handler whose detach step clears both the click and the long-click listener from the
 * inherited end-icon view.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconClearListener extends EndIconHandler {

  public EndIconClearListener(TextInputLayout textInputLayout) {
    super(textInputLayout);
  }

  @Override
  public void detachEndIconListeners() {
    endIconView.setEndIconOnClickListener(null);
    endIconView.setEndIconOnLongClickListener(null);
  }
}
