package unnamed;

import android.view.View;

/**
 * The no-internet dialog's cancel button: closes the dialog, then tells its listener.
 */
public class CancelClickListener implements View.OnClickListener {
    public final NoInternetDialog noInternetDialog;

    public CancelClickListener(NoInternetDialog noInternetDialog) {
        this.noInternetDialog = noInternetDialog;
    }

    @Override
    public void onClick(View v) {
        noInternetDialog.dialog.dismiss();
        if (noInternetDialog.listener != null) {
            noInternetDialog.listener.onCancel();
        }
    }
}
