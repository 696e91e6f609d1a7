/*
 * Keeps FeedbackActivity's expanded flag and the visibility of expandLayout in step, one toggle
 * per click.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.FeedbackActivity;

public class LayoutClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public LayoutClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        // Each click opens or closes the list of problem options.
        activity.expanded = !activity.expanded;
        // GONE rather than INVISIBLE gives the space back while the list is closed.
        activity.expandLayout.setVisibility(activity.expanded ? View.VISIBLE : View.GONE);
    }
}
