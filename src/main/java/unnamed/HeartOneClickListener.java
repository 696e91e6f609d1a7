/*
 * Handles a tap on the first rating heart of FeedbackActivity. It stores "1.0" in the activity's
 * selectedText and redraws all five heart views. It writes the same field and views as the other
 * heart listeners, so the last tap wins.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.FeedbackActivity;
import com.renlenia.ssd.R;

public class HeartOneClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public HeartOneClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        // Selects a rating of 1: the first heart is filled and the other four empty.
        this.activity.selectedText = "1.0";
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage1);
        // Hearts 2 to 5 are reset on every tap, so going from 3 down to 1 empties hearts 2 and 3.
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heart, this.activity.heartImage2);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heart, this.activity.heartImage3);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heart, this.activity.heartImage4);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heart, this.activity.heartImage5);
    }
}
