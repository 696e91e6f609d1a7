/*
 * When the dropdown popup closes, marks the owning SearchDropdownView as dismissed, stores the
 * dismissal time in milliseconds and sets its open state to false.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public class DismissTimestampListener implements AutoCompleteTextView.OnDismissListener {

    public final SearchDropdownView owner;

    public DismissTimestampListener(final SearchDropdownView dropdownView) {
        owner = dropdownView;
    }


    @Override
    public void onDismiss() {
        owner.popupDismissed = true;
        owner.dismissTime = System.currentTimeMillis();
        SearchDropdownView.setDropdownOpen(owner, false);
    }
    
}
