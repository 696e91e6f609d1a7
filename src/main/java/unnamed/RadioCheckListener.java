/*
 * Handles a choice in a radio group shown in a dialog: it closes the dialog and passes the checked
 * button's visible text to ArtistListFragment.applySortOption for the owning fragment.
 */
package unnamed;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Dialog dialog;
    public final ArtistListFragment owner;

    public RadioCheckListener(ArtistListFragment sortByArtistFragmentVar, Dialog dialog) {
        this.owner = sortByArtistFragmentVar;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checkedRadioButton = group.findViewById(checkedId);
        dialog.dismiss();
        String optionName = checkedRadioButton.getText().toString();
        ArtistListFragment.applySortOption(owner, optionName);
    }
}
