/*
 * Listens to item selection and shows the host drop-down list's selection again whenever a real
 * position is chosen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final DropDownOwner host;

    public SpinnerSelectionListener(DropDownOwner host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        if (position != AdapterView.INVALID_POSITION) {
            // There is no list to update when the host has no drop-down.
            if (host.dropDownList != null) {
                host.dropDownList.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }
}
