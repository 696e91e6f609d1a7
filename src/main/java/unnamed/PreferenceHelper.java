package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Per-screen helper: the login gate, the connectivity check, a "Loading..." dialog and short
 * messages. Creating one shows nothing; the dialog appears only on showLoader().
 */
public class PreferenceHelper {
    public final Context context;
    public ProgressDialog progressDialog;

    public PreferenceHelper(Context context) {
        this.context = context;
    }

    /**
     * True once OTP sign-up has stored the login flag "isLogin" as "1".
     */
    public boolean isLoggedIn() {
        return PrefsHelper.getString(context, "isLogin").equals("1");
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showLoader() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Safe from any thread: Dialog.dismiss posts itself to the dialog's own thread. Does nothing
     * when the dialog was never shown.
     */
    public void hideLoader() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the keyboard that the given field holds open, then shows the message.
     */
    public void showError(Activity activity, View field, String message) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
