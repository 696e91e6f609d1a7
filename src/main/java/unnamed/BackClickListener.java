package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.NotificationActivity;

/**
 * Treats a click as the system back action on the notification screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public BackClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
