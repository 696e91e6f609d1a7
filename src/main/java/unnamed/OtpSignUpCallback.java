/*
 * Handles the sign-up response after OTP entry. A successful HTTP response with Status "1" stores
 * the Data object, its auth_token and a login flag in preferences, then opens HomeActivity with
 * from=flow and finishes the OTP screen. Any other status shows the server's Message at the first
 * digit field. Transport failures show a generic retry message.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.OTPActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpSignUpCallback implements Callback<JsonObject> {
    public final OTPActivity activity;
    public OtpSignUpCallback(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // The Gson JsonObject is converted to org.json through its string form; a parse
                // failure only prints the stack trace.
                JSONObject jsonObject = new JSONObject(response.body().toString());
                String TAG = "Test";
                Log.d(TAG, "CallSingUP1-Response---" + jsonObject.optString("Status"));
                // Only Status "1" logs the user in. Other statuses show the server's message;
                // unsuccessful responses only end here.
                if (jsonObject.optString("Status").equalsIgnoreCase("1")) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("Data");
                    // Preferences are written before HomeActivity starts, so the next screen can
                    // read the saved user and token.
                    PrefsHelper.setUserData(activity, jsonObject1.toString());
                    PrefsHelper.setAuthToken(activity, jsonObject1.optString("auth_token"));
                    PrefsHelper.putString(activity, "isLogin", "1");
                    Intent i = new Intent(activity, HomeActivity.class);
                    i.putExtra("from", "flow");
                    activity.startActivity(i);

                    // finish removes the OTP screen, so Back from HomeActivity does not return to
                    // it.
                    activity.finish();
                } else {
                    new PreferenceHelper(activity).showError(activity, activity.etDigit1, jsonObject.optString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Network failures are logged and shown to the user.
        final String TAG = "FCM Error";
        Log.e(TAG, t.toString());
        new PreferenceHelper(activity).showError(activity, activity.etDigit1, "Something went wrong. Please try again after sometime");
    }
}
