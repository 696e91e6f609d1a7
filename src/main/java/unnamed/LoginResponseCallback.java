/*
 * Routes the user after the phone-login request, based on the Status in the reply. Status 1
 * rotates the stored timestamps, saves the user JSON and auth token through PrefsHelper, notifies
 * LoginActivity and opens OTPActivity with profile fields. Status 2 opens OTPActivity with only
 * the phone and country code. Any other status opens SignUpActivity for that phone. Unsuccessful
 * HTTP replies and failures start no screen.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LoginActivity;
import com.renlenia.ssd.Activity.OTPActivity;
import com.renlenia.ssd.Activity.SignUpActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginResponseCallback implements Callback<JsonObject> {
    public final LoginActivity activity;
    /**
     * The number the user typed, used on the Status 2 and sign-up routes; Status 1 reads
     * contact_no from the reply instead.
     */
    public final String phone;

    public LoginResponseCallback(LoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

        if (response.isSuccessful()) {
            try {
                final String rawResponse = response.body().toString();
                final JSONObject jsonResponse = new JSONObject(rawResponse);
                // The full response carries the user's auth token, so only the status is logged.
                Log.d("Test", "CallValidateUser-Response---" + jsonResponse.optString("Status"));

                if (jsonResponse.optString("Status").equalsIgnoreCase("1")) {
                    final JSONObject userObj = jsonResponse.optJSONObject("Data").optJSONObject("User");
                    String timeStamp = (jsonResponse.optJSONObject("Data").optString("Timestamp"));
                    String savedTimeStamp = PrefsHelper.getPreviousTimestamp(activity);
                    // Timestamp rotation: on first login the server timestamp also becomes the
                    // previous one; on later logins the stored current value moves to previous.
                    // Example: with T1 stored as current and T2 in the reply, previous becomes T1
                    // and current becomes T2.
                    if (savedTimeStamp.isEmpty()) {
                        PrefsHelper.setPreviousTimestamp(activity, timeStamp);
                    } else {
                        savedTimeStamp = PrefsHelper.getTimestamp(activity);
                        PrefsHelper.setPreviousTimestamp(activity, savedTimeStamp);
                    }
                    // Written after either branch, so the current timestamp always ends up as this
                    // reply's server value.
                    PrefsHelper.setTimestamp(activity, timeStamp);
                    Log.d("Test", "Timestamp=" + timeStamp);
                    // Runs after both timestamps are stored, so it sees the rotated values.
                    LoginActivity.sendTimestamp(activity);
                    PrefsHelper.setUserData(activity, userObj.toString());
                    final String userAuthToken = userObj.optString("auth_token");
                    PrefsHelper.setAuthToken(activity, userAuthToken);
                    Intent intent = new Intent(activity, OTPActivity.class);
                    intent.putExtra("PhoneNumber", userObj.optString("contact_no"));
                    intent.putExtra("Country", userObj.optString("country"));
                    intent.putExtra("City", userObj.optString("city"));
                    // countryCode comes from the activity's field, not from the reply.
                    intent.putExtra("countryCode", activity.countryCode);
                    intent.putExtra("Name", userObj.optString("fullname"));
                    // The value "login" tells this route apart from the Status 2 route, which
                    // sends "login2".
                    intent.putExtra("from", "login");
                    activity.startActivity(intent);
                } else if (jsonResponse.optString("Status").equalsIgnoreCase("2")) {
                    Intent intent = new Intent(activity, OTPActivity.class);
                    intent.putExtra("from", "login2");
                    intent.putExtra("PhoneNumber", phone);
                    intent.putExtra("countryCode", activity.countryCode);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, SignUpActivity.class);
                    intent.putExtra("from", "register");
                    intent.putExtra("phone", phone);
                    intent.putExtra("countryCode", activity.countryCode);
                    activity.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
    }
}
