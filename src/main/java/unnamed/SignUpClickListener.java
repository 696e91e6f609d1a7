/*
 * Validates the sign-up form on click and, if every check passes, opens OTPActivity with the
 * entered details. Clicks within 6000 ms of the last accepted one are ignored. Checks run in a
 * fixed order: name, city, country, phone presence, leading zero, country-specific length, general
 * length, gender. The first failure hides the loader and shows its error on one field.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.renlenia.ssd.Activity.OTPActivity;
import com.renlenia.ssd.Activity.SignUpActivity;

public class SignUpClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // startTime changes only for accepted clicks: after one accepted at 10000 ms, a tap at
        // 14000 gives 4000 and is dropped, while a tap at 16000 passes.
        if (SystemClock.elapsedRealtime() - this.activity.startTime >= 6000) {
            this.activity.startTime = SystemClock.elapsedRealtime();
            // The loader is shown before validation, so each branch below hides it again.
            activity.networkUtil.showLoader();
            String phNumber = activity.phoneInput.getText().toString();
            String contry = activity.countryInput.getText().toString();
            String city = activity.cityInput.getText().toString();
            String name = activity.nameInput.getText().toString();
            Log.d("Test", MiscUtils.newStringBuilder("countryCode-").append(activity.countryCode).append("\tPhoneNumber: ").append(phNumber).append("\tPhoneNumberlength: ").append(phNumber.length()).toString());
            boolean isFemale = activity.femaleRadio.isChecked();
            boolean isMale = activity.maleRadio.isChecked();
            Log.d("Test", "CallValidation-" + isFemale + "\t " + isMale);
            // Whitespace-only values fail each presence check, as well as empty ones.
            if (name.isEmpty() || name.trim().isEmpty()) {
                activity.networkUtil.hideLoader();
                activity.networkUtil.showError(activity, activity.nameInput, "Please Enter Name");
            } else if (city.isEmpty() || city.trim().isEmpty()) {
                activity.networkUtil.hideLoader();
                activity.networkUtil.showError(activity, activity.cityInput, "Please Enter City Name");
            } else if (contry.isEmpty() || contry.trim().isEmpty()) {
                activity.networkUtil.hideLoader();
                activity.networkUtil.showError(activity, activity.countryInput, "Please Enter Country Name");
            } else if (phNumber.isEmpty() || phNumber.trim().isEmpty()) {
                activity.networkUtil.hideLoader();
                activity.networkUtil.showError(activity, activity.phoneInput, "Please Enter Phone Number");
            } else if (phNumber.startsWith("0")) {
                activity.networkUtil.hideLoader();
                activity.networkUtil.showError(activity, activity.phoneInput, "Invalid contact number");
            } else if ((activity.countryCode.equals("IN") && phNumber.length() != 10) || (activity.countryCode.equals("PK") && phNumber.length() != 10)) {
                activity.networkUtil.hideLoader();
                activity.networkUtil.showError(activity, activity.phoneInput, "Please Enter 10 digit-PhoneNumber");
            } else if (activity.countryCode.equals("AE") && phNumber.length() != 9) {
                activity.networkUtil.hideLoader();
                activity.networkUtil.showError(activity, activity.phoneInput, "Please Enter 9 digit-PhoneNumber");
            } else if (phNumber.length() < 9 || phNumber.length() >= 12) {
                activity.networkUtil.hideLoader();
                activity.networkUtil.showError(activity, activity.phoneInput, "Please Enter minimum 9 digit-PhoneNumber");
            } else if (isFemale || isMale) {
                activity.networkUtil.hideLoader();
                Intent intent = new Intent(activity, OTPActivity.class);
                intent.putExtra("PhoneNumber", phNumber);
                intent.putExtra("Country", contry);
                intent.putExtra("City", city);
                intent.putExtra("Name", name);
                intent.putExtra("countryCode", activity.countryCode);
                // Gender is sent as text, "1" when female is checked and "0" otherwise; female
                // wins if both are checked.
                String gender = "0";
                if (isFemale) {
                    gender = "1";
                }
                Log.d("Test", "gender=" + gender);
                intent.putExtra("Gender", gender);
                intent.putExtra("from", "signup");
                activity.startActivity(intent);
            } else {
                activity.networkUtil.hideLoader();
                // The missing-gender error is shown on the name field.
                activity.networkUtil.showError(activity, activity.nameInput, "Please Select Gender");
            }
        }
    }
}
