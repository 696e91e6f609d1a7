/*
 * Click listener that starts EditPorfileActivity from the ProfileActivity it was built with, using
 * an explicit Intent with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.renlenia.ssd.Activity.EditPorfileActivity;
import com.renlenia.ssd.Activity.ProfileActivity;

public class OpenEditProfileListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public OpenEditProfileListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, EditPorfileActivity.class);
        activity.startActivity(i);
    }
}
