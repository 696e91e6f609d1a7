/*
 * Lets a drag gesture on the spinner's view open its dropdown. The forwarding base class gets the
 * popup from getPopup. When forwarding starts, the spinner's b() is called unless
 * getInternalPopup().c() returns true.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

public class SpinnerForwardingListener extends ForwardingListener {
    public final AppCompatSpinner spinner;
    public final AppCompatSpinner.d popup;

    public SpinnerForwardingListener(AppCompatSpinner spinner, View view, AppCompatSpinner.d popup) {
        super(view);
        this.spinner = spinner;
        this.popup = popup;
    }

    @Override
    public ShowablePopup getPopup() {
        return this.popup;
    }

    @Override
    @SuppressLint({"SyntheticAccessor"})
    public boolean onForwardingStarted() {
        if (!this.spinner.getInternalPopup().c()) {
            this.spinner.b();
        }
        // Returns true whether or not b() was called.
        return true;
    }
}
