package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The clear-text end icon of a text field, which hides once its fade-out ends.
 */
public class ClearTextEndIconDelegate {
    public final TextInputLayout textInputLayout;

    public ClearTextEndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
