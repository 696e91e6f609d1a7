/*
 * Builds the settings tab in onCreateView. The stored "theme" value picks the context theme and
 * sets the theme switch's state and track. The stored user JSON fills the name and phone. The
 * theme switch opens a confirmation dialog, and only its Apply saves the choice and recreates the
 * activity. The sleep-timer switch routes to switchSleepTimer, which either starts HomeActivity's
 * timer or clears the stored timer state and the radio choice.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings tab: the user with a button to the profile editor, the theme switch (on = dark)
 * and the sleep timer (its switch and the interval choices).
 */
public class ProfileFragment extends Fragment {
    public View rootView;
    public Switch themeSwitch, trackSwitch;
    public RadioGroup sleepGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only "1" means light; any other stored value selects the dark theme.
        boolean light = PrefsHelper.getString(getContext(), "theme").equals("1");
        // Set before inflating, so the inflated views resolve this theme's attributes.
        getContext().setTheme(light ? R.style.LightTheme : R.style.DarkTheme);
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        // toolbarText is a static field of HomeActivity, so that activity must have set it before
        // this tab is shown.
        HomeActivity.toolbarText.setText("Settings");

        try {
            // On malformed user JSON both setText calls are skipped and the texts stay as laid
            // out; the error is only logged.
            JSONObject user = new JSONObject(PrefsHelper.getUserData(getContext()));
            ((TextView) rootView.findViewById(R.id.tvProfileName)).setText(user.optString("fullname"));
            ((TextView) rootView.findViewById(R.id.tvProfilePhone)).setText(user.optString("contact_no"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rootView.findViewById(R.id.btnEditProfile).setOnClickListener(new EditProfileClickListener(this));

        themeSwitch = rootView.findViewById(R.id.switchTheme);
        // Checked means dark; for example, a stored theme "1" shows the switch off.
        themeSwitch.setChecked(!light);
        themeSwitch.setTrackDrawable(getResources().getDrawable(light ? R.drawable.switch_track_custom2 : R.drawable.switch_track_custom));
        // Tapping toggles the switch at once, but the stored theme changes only when Apply is
        // pressed.
        themeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThemeDialog();
            }
        });

        trackSwitch = rootView.findViewById(R.id.switchSleepTimer);
        sleepGroup = rootView.findViewById(R.id.rgSleepTimer);
        sleepGroup.setOnCheckedChangeListener(new SwitchTrackListener(this));
        rootView.findViewById(R.id.radio30minutes).setOnClickListener(new AlarmIntervalClickListener(this));
        // The timer counts as on only when the stored value is "1"; any other value shows the
        // switch off.
        trackSwitch.setChecked(PrefsHelper.getSleepTimerOn(getContext()).equals("1"));
        trackSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reflects the tap, so this passes the switch's new state.
                switchSleepTimer(trackSwitch.isChecked());
            }
        });
        return rootView;
    }

    /**
     * Asks before the theme changes. Apply stores the switch's choice ("1" light, "0" dark) and
     * recreates the screen; Cancel (ThemeSwitchListener) puts the switch back.
     */
    public void showThemeDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_theme);
        dialog.findViewById(R.id.tvThemeCancel).setOnClickListener(new ThemeSwitchListener(this, dialog));
        dialog.findViewById(R.id.tvThemeApply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The inverse of the reading in onCreateView: checked (dark) stores "0", unchecked
                // stores "1".
                PrefsHelper.putString(getContext(), "theme", themeSwitch.isChecked() ? "0" : "1");
                // The activity is recreated, and the rebuilt fragment applies the stored theme.
                getActivity().recreate();
            }
        });
        dialog.show();
    }

    /**
     * On: the home screen's timer counts down from the chosen interval (none chosen: it stays
     * off). Off: the countdown stops and the choice is cleared.
     */
    public void switchSleepTimer(boolean on) {
        // Starting needs both the switch on and a non-empty stored alarm time. For example,
        // turning the switch on with no interval chosen falls to the else branch, which turns the
        // switch back off.
        if (on && !PrefsHelper.getAlarmTime(getContext()).isEmpty()) {
            ((HomeActivity) getActivity()).sleepTimer.start();
        } else {
            // The switch, the stored on flag, the remaining time and the radio choice are reset
            // together so they stay in agreement.
            trackSwitch.setChecked(false);
            PrefsHelper.setSleepTimerOn(getContext(), "0");
            PrefsHelper.setSleepTimerRemaining(getContext(), "");
            sleepGroup.clearCheck();
        }
    }
}
