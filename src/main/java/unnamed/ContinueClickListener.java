package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LoginActivity;

/**
 * The login screen's continue button. The number goes through the same checks as on the sign-up
 * screen, then to the server, whose answer LoginResponseCallback turns into the OTP or the sign-up
 * screen.
 */
public class ContinueClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public ContinueClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks within 6000 ms of the last accepted one are ignored, as on the sign-up screen.
        if (SystemClock.elapsedRealtime() - activity.timestamp < 6000) {
            return;
        }
        activity.timestamp = SystemClock.elapsedRealtime();
        String phNumber = activity.phoneInput.getText().toString().trim();
        Log.d("Test", "countryCode-" + activity.countryCode + "\tPhoneNumber: " + phNumber);
        if (phNumber.isEmpty()) {
            activity.session.showError(activity, activity.phoneInput, "Please Enter Phone Number");
        } else if (phNumber.startsWith("0")) {
            activity.session.showError(activity, activity.phoneInput, "Invalid contact number");
        } else if ((activity.countryCode.equals("IN") || activity.countryCode.equals("PK")) && phNumber.length() != 10) {
            activity.session.showError(activity, activity.phoneInput, "Please Enter 10 digit-PhoneNumber");
        } else if (activity.countryCode.equals("AE") && phNumber.length() != 9) {
            activity.session.showError(activity, activity.phoneInput, "Please Enter 9 digit-PhoneNumber");
        } else if (phNumber.length() < 9 || phNumber.length() >= 12) {
            activity.session.showError(activity, activity.phoneInput, "Please Enter minimum 9 digit-PhoneNumber");
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("PhoneNumber", phNumber);
            jsonObject.addProperty("countryCode", activity.countryCode);
            ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
            apiService.validateUser(PrefsHelper.getAuthToken(activity), "application/json", jsonObject)
                    .enqueue(new LoginResponseCallback(activity, phNumber));
        }
    }
}
