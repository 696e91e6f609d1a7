/*
 * When the profile's radio selection changes, swaps the track drawable of the fragment's switch.
 * One drawable is used when no button is checked and the other when any button is.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renlenia.ssd.R;

public class SwitchTrackListener implements RadioGroup.OnCheckedChangeListener {
    public final ProfileFragment owner;
    public SwitchTrackListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group's checked id is read instead of checkedId; it is -1 when the selection has
        // been cleared.
        int radioButtonID = group.getCheckedRadioButtonId();
        RadioButton radioBtn = owner.rootView.findViewById(radioButtonID);

        // To set the track color which is set in drawable
        if(radioButtonID == -1 ){
            owner.trackSwitch.setTrackDrawable(owner.getContext().getResources().getDrawable(R.drawable.switch_track_custom2));
        } else {
            owner.trackSwitch.setTrackDrawable(owner.getContext().getResources().getDrawable(R.drawable.switch_track_custom));
        }
    }
}
