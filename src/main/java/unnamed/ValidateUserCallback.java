/*
 * Retrofit callback for a user-validation request started from the splash screen. On a successful
 * HTTP response it parses the body. A Status of 1 saves the user data, auth token and timestamps
 * through PrefsHelper and opens the home screen; any other status opens the OTP screen with the
 * phone number and the stored country code. Unsuccessful codes and network failures are only
 * logged.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.OTPActivity;
import com.renlenia.ssd.Activity.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidateUserCallback implements Callback<JsonObject> {
    public final SplashActivity activity;
    public final String phoneNumber;

    public ValidateUserCallback(SplashActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Log.d("Test", "CallValidateUser-Response---" + response.code());
        // Unsuccessful responses are logged above and then ignored, so no screen changes.
        if (response.isSuccessful()) {

            try {
                // Re-parses Gson's JSON text with org.json so the opt methods can be used. A parse
                // failure is caught below and only printed.
                JSONObject responseJson = new JSONObject(response.body().toString());
                Log.d("Test", "CallValidateUser-Response---" + responseJson);
                // optString gives an empty string when Status is missing, which also leads to the
                // OTP branch.
                if (responseJson.optString("Status").equalsIgnoreCase("1")) {
                    JSONObject userObject = responseJson.optJSONObject("Data").optJSONObject("User");
                    String timestamp = responseJson.optJSONObject("Data").optString("Timestamp");
                    // Rotates the timestamps. On the first run both previous and current become
                    // the new value; after that, the old current moves to previous. Example:
                    // stored current T1 and a response carrying T2 leave previous = T1 and current
                    // = T2.
                    if (PrefsHelper.getPreviousTimestamp(activity).isEmpty()) {
                        PrefsHelper.setPreviousTimestamp(activity, timestamp);
                    } else {
                        String prevTimestamp = PrefsHelper.getTimestamp(activity);
                        PrefsHelper.setPreviousTimestamp(activity, prevTimestamp);
                    }
                    PrefsHelper.setTimestamp(activity, timestamp);

                    Log.d("Test", "Timestamp=" + timestamp);

                    PrefsHelper.setUserData(activity, userObject.toString());
                    PrefsHelper.setAuthToken(activity, userObject.optString("auth_token"));
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.putExtra("from", "flow");
                    activity.startActivity(intent);
                    // finish closes the splash screen so that back does not return to it; the OTP
                    // branch leaves it open.
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, OTPActivity.class);
                    intent.putExtra("from", "login2");
                    intent.putExtra("PhoneNumber", phoneNumber);
                    // The country code comes from stored preferences under the key CountryCode,
                    // not from the response.
                    intent.putExtra("countryCode", PrefsHelper.getString(activity, "CountryCode"));
                    activity.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        Log.e("FCM Error", throwable.toString());
    }
}
