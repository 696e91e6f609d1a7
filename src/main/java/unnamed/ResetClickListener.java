package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public class ResetClickListener implements View.OnClickListener{
    public final GenresDescriptionFragment host;
    public final Dialog dialog;

    public ResetClickListener(GenresDescriptionFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog and redisplays the list from host.bhajans, with a toast to confirm.
        Toast.makeText(host.getContext(), "Reset", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        host.displayList(host.bhajans);
    }
}
