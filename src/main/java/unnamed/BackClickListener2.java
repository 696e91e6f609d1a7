package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.PlaylistActivity;

public class BackClickListener2 implements View.OnClickListener {
    public final PlaylistActivity activity;

    public BackClickListener2(PlaylistActivity activity) {

        this.activity =activity;
    }
    @Override
    public void onClick(View v) {
        // A click behaves exactly like the activity's back navigation.
        activity.onBackPressed();
    }
}
