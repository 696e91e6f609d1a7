/*
 * Click handler that opens the profile-editing activity, building the Intent from the held
 * fragment's current context and launching it through that fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.renlenia.ssd.Activity.EditPorfileActivity;

public class EditProfileClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public EditProfileClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getContext(), EditPorfileActivity.class));
    }
}
