/*
 * Builds the dialog and shows it as soon as the object is constructed, spanning the full width and
 * sized to its content in height. Its cancel button is wired to a CancelClickListener that is
 * given this instance, which holds the caller's listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Button;

import com.renlenia.ssd.R;

public class NoInternetDialog {
    public Context context;
    public Dialog dialog;
    public Button cancelButton;
    public CancelListener listener;

    public interface CancelListener{
        public void onCancel();
    }

    public NoInternetDialog(Context context, CancelListener listener) {
        this.context = context;
        this.listener = listener;
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_no_internet);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Width and height are set after this call, so those two values win over anything the call
        // puts into wmlp.
        MiscUtils.copyDialogWindowAttributes(dialog, wmlp);
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wmlp);
        dialog.show();
        cancelButton = (Button) dialog.findViewById(R.id.btnCancel);

        cancelButton.setOnClickListener(new CancelClickListener(this));
    }
}
