/*
 * Checks the profile editor's two fields on click, then posts them to the server. As the Retrofit
 * callback of that same request, it also handles the answer.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.EditPorfileActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the edited name and city. Status "1" stores the user that the server answers with and
 * closes the editor; the profile screen shows the edit when it resumes, while the drawer's header
 * (NavMenuFrag) keeps the old name until Home is created again.
 */
public class EditSubmitListener implements View.OnClickListener, Callback<JsonObject> {
    public final EditPorfileActivity activity;

    public EditSubmitListener(EditPorfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // trim() makes a field of spaces count as empty, and the trimmed text is what gets sent.
        String name = activity.nameEdit.getText().toString().trim();
        String city = activity.cityEdit.getText().toString().trim();
        // Same checks and messages as the sign-up form.
        if (name.isEmpty()) {
            activity.sessionHelper.showError(activity, activity.nameEdit, "Please Enter Name");
        } else if (city.isEmpty()) {
            activity.sessionHelper.showError(activity, activity.cityEdit, "Please Enter City Name");
        } else {
            // The request body is a JSON object with Name and City properties.
            JsonObject jsonObject = MiscUtils.newJsonObjectWithTwoProperties("Name", name, "City", city);
            Log.d("Test", "updateProfile->body->" + jsonObject);
            // The loader shown here is hidden in both onResponse and onFailure, since this object
            // is also the request's callback.
            activity.sessionHelper.showLoader();
            ApiClient2.getRetrofit().create(ApiService.class)
                    .updateProfile(PrefsHelper.getAuthToken(activity), "application/json", jsonObject).enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Hidden first, so every outcome below, including a non-2xx answer that shows no message,
        // leaves the loader off.
        activity.sessionHelper.hideLoader();
        if (response.isSuccessful()) {
            try {
                JSONObject object = new JSONObject(response.body().toString());
                Log.d("Test", "updateProfile-Response---" + object);
                // Any Status other than "1" only shows the server's message and keeps the editor
                // open.
                if (object.optString("Status").equals("1")) {
                    // The saved user is the Data object of the answer, not the fields typed in.
                    PrefsHelper.setUserData(activity, object.optJSONObject("Data").toString());
                    activity.sessionHelper.showMessage(object.optString("Message"));
                    activity.finish();
                } else {
                    activity.sessionHelper.showMessage(object.optString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        activity.sessionHelper.hideLoader();
        Log.e("FCM Error", t.toString());
    }
}
