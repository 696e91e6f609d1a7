/*
 * Radio-group listener for the sort dialog: each checked change closes the dialog and then sorts
 * by the label of the button that was checked.
 */
package unnamed;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/** A choice in LyricsSeeMoreFragment's sort dialog closes it and sorts by the chosen label. */
public class SortOptionChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final LyricsSeeMoreFragment fragment;
    public final Dialog dialog;

    public SortOptionChangeListener(LyricsSeeMoreFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button is found by the checked id, and its visible text, not the id, selects the
        // sort.
        RadioButton button = group.findViewById(checkedId);
        dialog.dismiss();
        LyricsSeeMoreFragment.applySortChoice(fragment, button.getText().toString());
    }
}
