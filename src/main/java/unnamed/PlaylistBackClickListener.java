/*
 * A click listener that makes a tap act like the system back key on the given PlaylistActivity.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.PlaylistActivity;

public class PlaylistBackClickListener implements View.OnClickListener {
    public final PlaylistActivity activity;

    public PlaylistBackClickListener(PlaylistActivity activity) {

        this.activity =activity;
    }
    @Override
    public void onClick(View v) {
        // Goes through onBackPressed rather than finish, so the activity's own back handling
        // applies.
        activity.onBackPressed();
    }
}
