/*
 * Radio-group listener for an artist screen's sort dialog. On a check change it reads the chosen
 * button's label, dismisses the dialog, and passes the label and the stored fragment to
 * BhajanByArtistFragment.applySortOption.
 */
package unnamed;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class FilterChangeListener implements RadioGroup.OnCheckedChangeListener {

  private final BhajanByArtistFragment filterCallback;
  private final Dialog dialog;

  public FilterChangeListener(BhajanByArtistFragment callback, Dialog alertDialog) {
    this.filterCallback = callback;
    this.dialog = alertDialog;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int id) {
    // id is the newly checked button, looked up inside the group.
    RadioButton radioButton = group.findViewById(id);
    String selectedOption = radioButton.getText().toString();
    this.dialog.dismiss();
    BhajanByArtistFragment.applySortOption(filterCallback, selectedOption);
  }
}
