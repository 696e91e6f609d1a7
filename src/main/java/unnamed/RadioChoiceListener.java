/*
 * Handles a choice in a radio group shown in a dialog: takes the checked button's label, closes
 * the dialog, and passes the label to AllAlbumsFragment.applySortSelection for the owner fragment.
 */
package unnamed;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class RadioChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final AllAlbumsFragment owner;
    public final Dialog dialog;

    public RadioChoiceListener(AllAlbumsFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button's visible text, not checkedId, is the value handed on.
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        String mySelectedValue = rb.getText().toString();
        dialog.dismiss();
        AllAlbumsFragment.applySortSelection(owner, mySelectedValue);
    }
}
