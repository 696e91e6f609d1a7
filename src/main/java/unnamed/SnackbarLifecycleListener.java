/*
 * Keeps the bar it was created for; the class adds no methods of its own.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarLifecycleListener implements BaseTransientBottomBar.i {
    public final BaseTransientBottomBar snackbar;

    public SnackbarLifecycleListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }
}
