/*
 * Dialog fragment that returns a dialog supplied through its public field and passes cancellation
 * to an optional listener. When no dialog was supplied, it builds one empty AlertDialog, caches it
 * in defaultDialog and returns it on later calls.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

public class CancelableDialogFragment extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;

    public Dialog defaultDialog;

    @Override
    public void onCancel(@RecentlyNonNull DialogInterface dialogInterface)
    {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null)
        {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle)
    {
        Dialog dialog;
        if (this.dialog == null)
        {
            // showsDialog is turned off only on this fallback path, so the fragment does not
            // display the placeholder dialog itself.
            setShowsDialog(false);
            if (this.defaultDialog == null)
            {
                this.defaultDialog = new AlertDialog.Builder(getActivity()).create();
            }
            dialog = this.defaultDialog;
        } else
            {
            dialog = this.dialog;
        }
        return dialog;
    }

    @Override
    public void show(@RecentlyNonNull FragmentManager fragmentManager, String str)
    {
        super.show(fragmentManager, str);
    }
}
