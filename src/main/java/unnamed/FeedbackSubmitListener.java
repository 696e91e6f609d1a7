/*
 * Click handler that checks the chosen problem, the description and the rating, in that order, and
 * shows the first failing check as an error through the session. When all three pass, it posts
 * them as a JSON body with the stored auth token and leaves the reply to FeedbackResponseCallback.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.FeedbackActivity;

import retrofit2.Call;

public class FeedbackSubmitListener implements View.OnClickListener {
    public FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    public final FeedbackActivity activity;


    @Override
    public void onClick(View view) {
        String problem = activity.problemText1.getText().toString();
        String feedback = activity.messageInput.getText().toString();
        // The placeholder "Choose an option" counts as no selection, the same as an empty string.
        if (problem.isEmpty() || problem.equals("Choose an option")) {
            activity.session.showError(activity, activity.messageInput, "Please Select Problem");
        } else if (feedback.isEmpty()) {
            activity.session.showError(activity, activity.messageInput, "Please Enter Problem Description");
        } else if (activity.selectedText.equals("0.0") || activity.selectedText.isEmpty()) {
            activity.session.showError(activity, activity.messageInput, "Please Give rating");
        } else {
            String rating = activity.selectedText;
            ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
            JsonObject jsonObject = MiscUtils.newJsonObjectWithTwoProperties("Problem", problem, "Message", feedback);
            jsonObject.addProperty("Experiance", rating);
            Log.d("Test", "getFeedback->body->" + jsonObject.toString());
            // The request is sent with a JSON content type and enqueued, so it runs asynchronously
            // and onClick returns before any reply arrives.
            Call<JsonObject> call = apiService.postFeedback(PrefsHelper.getAuthToken(activity), "application/json", jsonObject);
            call.enqueue(new FeedbackResponseCallback(activity));
        }
    }
}
