package unnamed;

import android.view.View;

import android.app.Activity;

/**
 * Treats a click as the system back action on the screen that holds the toolbar.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
