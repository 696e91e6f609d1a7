package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/**
 * One kind of end icon of a text field; when another kind replaces it, its listeners come off.
 */
public abstract class EndIconHandler {
    public final TextInputLayout endIconView;

    public EndIconHandler(TextInputLayout textInputLayout) {
        this.endIconView = textInputLayout;
    }

    public abstract void detachEndIconListeners();
}
