package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.FeedbackActivity;

public class ProblemTwoClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public ProblemTwoClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        // The chosen option becomes the problem that FeedbackSubmitListener reads, and the list
        // of options closes.
        activity.problemText1.setText(activity.problemText3.getText());
        activity.expandLayout.setVisibility(View.GONE);
        activity.expanded = false;
    }
}
