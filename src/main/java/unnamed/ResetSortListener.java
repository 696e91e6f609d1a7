package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

/** "Reset" in LyricsFragment's sort dialog closes it and shows the list sorted by album again. */
public class ResetSortListener implements View.OnClickListener {
    public final LyricsFragment fragment;
    public final Dialog dialog;

    public ResetSortListener(LyricsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(fragment.getContext(), "Reset", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        LyricsFragment.refreshDefaultList(fragment);
    }
}
