/*
 * Handles a tap on the fourth rating heart of FeedbackActivity. It stores "4.0" in the activity's
 * selectedText and redraws all five heart views. It writes the same field and views as the other
 * heart listeners, so the last tap wins.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.FeedbackActivity;
import com.renlenia.ssd.R;

public class HeartFourClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public HeartFourClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        // Selects a rating of 4: hearts 1 to 4 are filled and the rest empty.
        this.activity.selectedText = "4.0";
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage1);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage2);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage3);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage4);
        // Heart 5 is emptied on purpose, so stepping down from a rating of 5 clears it.
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heart, this.activity.heartImage5);
    }
}
