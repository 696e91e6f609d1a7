/*
 * Dismisses the dialog, then sets the profile's theme switch from the stored "theme" preference.
 * The value "1" unchecks the switch and gives it the switch_track_custom2 track; any other value
 * checks it and gives it switch_track_custom. The preference itself is only read here, never
 * written.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.Switch;

import com.renlenia.ssd.R;

public class ThemeSwitchListener implements View.OnClickListener{
    public final ProfileFragment settingsView;
    public final Dialog dialog;

    public ThemeSwitchListener(ProfileFragment settingsView , Dialog dialog) {
        this.settingsView = settingsView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Switch themeSwitch;
        Resources resources;
        int trackId;
        // The stored value is compared as a string, so only exactly "1" takes the first branch.
        if (PrefsHelper.getString(settingsView.getContext(), "theme").equals("1")) {
            settingsView.themeSwitch.setChecked(false);
            themeSwitch = settingsView.themeSwitch;
            resources = settingsView.getContext().getResources();
            trackId = R.drawable.switch_track_custom2;
        }else{
            settingsView.themeSwitch.setChecked(true);
            themeSwitch = settingsView.themeSwitch;
            resources = settingsView.getContext().getResources();
            trackId = R.drawable.switch_track_custom;
        }
        themeSwitch.setTrackDrawable(resources.getDrawable(trackId));
    }
}
