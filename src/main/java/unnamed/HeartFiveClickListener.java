/*
 * Handles a tap on the fifth rating heart of FeedbackActivity. It stores the rating as the text
 * "5.0" in the activity's selectedText and redraws all five heart views. The other heart listeners
 * write the same field and views, so the last tap decides the rating.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.FeedbackActivity;
import com.renlenia.ssd.R;

public class HeartFiveClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public HeartFiveClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        // Selects a rating of 5: all five hearts are filled.
        this.activity.selectedText = "5.0";
        // Every heart is redrawn, so tapping five after a lower rating refills the hearts that
        // rating emptied.
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage1);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage2);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage3);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage4);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage5);
    }
}
