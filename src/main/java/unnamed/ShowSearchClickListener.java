/*
 * On click, hides the login screen's prefix text, shows the country code picker in its place and
 * turns on search in the picker's selection dialog.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.LoginActivity;

public class ShowSearchClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public ShowSearchClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefixText.setVisibility(View.GONE);
        activity.countryCodePicker.setVisibility(View.VISIBLE);
        activity.countryCodePicker.setSelectionDialogShowSearch(true);
    }
}
