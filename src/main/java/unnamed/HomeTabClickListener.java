/*
 * On click, switches the home screen to the notification view: it hides the notification and menu
 * frames, shows the back button frame and shows a new NotificationFragment through the activity.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.HomeActivity;

public class HomeTabClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeTabClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        HomeActivity.notificationFrame.setVisibility(View.GONE);
        HomeActivity.backButtonFrame.setVisibility(View.VISIBLE);
        HomeActivity.menuButtonFrame.setVisibility(View.GONE);
        this.activity.showFragment(new NotificationFragment());
    }
}
