/*
 * Click handler that refreshes HomeActivity's static notification badge from the stored count,
 * then triggers back navigation on the activity.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.renlenia.ssd.Activity.HomeActivity;

public class HomeCountClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeCountClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String count = PrefsHelper.getNotificationCount(activity);
        Log.d("Test", "HomeActivity=count=" + count);
        // A count of "0" or an empty string hides the badge; any other value, for example "3", is
        // shown as text.
        if (count.equalsIgnoreCase("0") || count.isEmpty()) {
            HomeActivity.notificationCountText.setVisibility(View.GONE);
        } else {
            HomeActivity.notificationCountText.setText(count);
            HomeActivity.notificationCountText.setVisibility(View.VISIBLE);
        }
        activity.onBackPressed();
    }
}
