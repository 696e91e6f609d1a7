/*
 * Handles a tap on the second rating heart of FeedbackActivity. It stores "2.0" in the activity's
 * selectedText and redraws all five heart views. It writes the same field and views as the other
 * heart listeners, so the last tap wins.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.FeedbackActivity;
import com.renlenia.ssd.R;

public class HeartTwoClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public HeartTwoClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        // Selects a rating of 2: hearts 1 to 2 are filled and the rest empty.
        this.activity.selectedText = "2.0";
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage1);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage2);
        // Hearts 3 to 5 are reset on every tap, so going from 4 down to 2 empties hearts 3 and 4.
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heart, this.activity.heartImage3);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heart, this.activity.heartImage4);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heart, this.activity.heartImage5);
    }
}
