/*
 * Click handler that saves a 30-minute alarm interval through PrefsHelper, once as minutes and
 * once as milliseconds.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public class AlarmIntervalClickListener implements View.OnClickListener {

    public final ProfileFragment profileFragment;

    public AlarmIntervalClickListener(ProfileFragment fragment) {
        this.profileFragment = fragment;
    }

    public void onClick(View view) {
        Log.d("Test", "radio30minutes=alarmTime=1800000");
        PrefsHelper.setAlarmMinutes(profileFragment.getContext(), String.valueOf(30));
        // 30 × 60 × 1000 gives 1800000 ms, and both values are stored as strings.
        PrefsHelper.setAlarmTime(profileFragment.getContext(), String.valueOf(1800000L));
    }
}
