/*
 * When a radio option is checked, reads its label, dismisses the dialog and passes the label to
 * the fragment's applySortSelection. The button text itself is the value applied.
 */
package unnamed;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {

    public final LyricsFragment host;
    public final Dialog dialog;

    public RadioSelectionListener(LyricsFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton b = group.findViewById(checkedId);
        String value = b.getText().toString();
        
        dialog.dismiss();
        LyricsFragment.applySortSelection(host, value);
    }
}
