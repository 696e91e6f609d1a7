/*
 * Sets a feedback activity's rating to three on click. It stores the text "3.0" as the selected
 * value, shows the first three heart images filled and shows the last two empty.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.FeedbackActivity;
import com.renlenia.ssd.R;

public class FeedbackRatingClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackRatingClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectedText = "3.0";
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage1);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage2);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heartfilled, this.activity.heartImage3);
        // Hearts four and five are reset to the empty image, so a higher rating chosen earlier is
        // visibly cleared.
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heart, this.activity.heartImage4);
        MiscUtils.setImageFromFeedbackResource(this.activity, R.drawable.ic_rating_heart, this.activity.heartImage5);
    }
}
