/*
 * Gathers the sign-up or login details from the intent extras, asks the server to send an OTP, and
 * then posts the four-digit code together with all of those details to the server's signUp
 * endpoint. The code comes from the four digit fields or from SmsReceiver through onOtpReceived;
 * both routes end in verifyOtp. SmsReceiver holds this activity in a static listener slot. It is
 * set in onCreate before the first OTP request and cleared in onDestroy only while it still points
 * here.
 */
package com.renlenia.ssd.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.JsonObject;
import com.renlenia.ssd.R;
import com.renlenia.ssd.Services.SmsReceiver;

import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.BaseActivity;
import unnamed.OtpBackToLoginListener;
import unnamed.OtpListener;
import unnamed.OtpRequestCallback;
import unnamed.OtpSignUpCallback;
import unnamed.PreferenceHelper;
import unnamed.PrefsHelper;

/**
 * OTP entry. The server is asked to send an OTP to the number it was started with; the four digits
 * typed, or the code SmsReceiver reads, are sent to the server, which checks them before the user
 * is signed up or in ("from" is "signup", "login" or "login2").
 */
public class OTPActivity extends BaseActivity implements OtpListener {
    public PreferenceHelper session;
    /**
     * Each field is "" when the intent lacks its extra, since getExtra turns null into "".
     * verifyOtp sends them unchanged.
     */
    public String from = "", phoneNumber = "", countryCode = "", country = "", city = "", name = "", gender = "";
    public EditText etDigit1, etDigit2, etDigit3, etDigit4;
    public TextView phoneText, resendText, backToLoginText;
    public CardView verifyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(PrefsHelper.getString(this, "theme").equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_otp);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        session = new PreferenceHelper(this);
        // "from" is not read here; it is passed on unchanged in the verify request.
        from = getExtra("from");
        phoneNumber = getExtra("PhoneNumber");
        countryCode = getExtra("countryCode");
        country = getExtra("Country");
        city = getExtra("City");
        name = getExtra("Name");
        gender = getExtra("Gender");

        phoneText = (TextView) findViewById(R.id.tvPhoneNumber);
        etDigit1 = (EditText) findViewById(R.id.etDigit1);
        etDigit2 = (EditText) findViewById(R.id.etDigit2);
        etDigit3 = (EditText) findViewById(R.id.etDigit3);
        etDigit4 = (EditText) findViewById(R.id.etDigit4);
        verifyButton = (CardView) findViewById(R.id.btnVerify);
        resendText = (TextView) findViewById(R.id.tvResendOtp);
        backToLoginText = (TextView) findViewById(R.id.tvBackToLogin);

        phoneText.setText(phoneNumber);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyOtp();
            }
        });
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOtp();
            }
        });
        backToLoginText.setOnClickListener(new OtpBackToLoginListener(this));

        // The listener is registered before the first request, so it is already in place once
        // OtpRequestCallback starts the retriever and a code can arrive.
        SmsReceiver.setOtpListener(this);
        // No check on savedInstanceState is made, so every creation of the activity sends a fresh
        // OTP request, not just the first.
        requestOtp();
    }

    /**
     * Keeps every extra non-null, so the JSON bodies always carry a string for each key.
     */
    public final String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * OtpRequestCallback starts the SMS retriever once the server has sent the OTP.
     */
    public final void requestOtp() {
        // Resend builds the same two-field body again, so each tap on it sends another request.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PhoneNumber", phoneNumber);
        jsonObject.addProperty("countryCode", countryCode);
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        apiService.getOTP(PrefsHelper.getAuthToken(this), "application/json", jsonObject)
                .enqueue(new OtpRequestCallback(this));
    }

    /**
     * Listens for the OTP SMS for five minutes; SmsReceiver hands its code to onOtpReceived.
     */
    public void startSmsRetriever() {
        // A start failure is only logged, either by the task's failure listener or by the caught
        // RuntimeException. Typing the digits by hand still works.
        try {
            SmsRetriever.getClient(this).startSmsRetriever()
                    .addOnFailureListener(e -> Log.d("Test", "SmsRetriever-failed-" + e));
        } catch (RuntimeException e) {
            Log.d("Test", "SmsRetriever-unavailable-" + e);
        }
    }

    @Override
    public void onOtpReceived(String otp) {
        // Puts one character into each field in order; for example "4821" fills the fields with 4,
        // 8, 2, 1. Characters past the fourth are ignored. A shorter code leaves the later fields
        // as they were, and verifyOtp then checks the joined result.
        EditText[] digits = {etDigit1, etDigit2, etDigit3, etDigit4};
        for (int i = 0; i < digits.length && i < otp.length(); i++) {
            digits[i].setText(otp.substring(i, i + 1));
        }
        verifyOtp();
    }

    /**
     * An incomplete code is refused with a message; a complete one is sent to the server, and
     * OtpSignUpCallback stores the session and opens home, or shows the server's refusal.
     */
    public final void verifyOtp() {
        // Each field is trimmed, so an empty field adds nothing; for example "1", "", "3", "4"
        // give "134", which is under four and refused.
        String otp = etDigit1.getText().toString().trim() + etDigit2.getText().toString().trim()
                + etDigit3.getText().toString().trim() + etDigit4.getText().toString().trim();
        Log.d("Test", "verifyOtp-" + from);
        if (otp.length() < 4) {
            session.showError(this, etDigit1, "Please Enter OTP");
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("PhoneNumber", phoneNumber);
            jsonObject.addProperty("countryCode", countryCode);
            jsonObject.addProperty("OTP", otp);
            jsonObject.addProperty("Name", name);
            jsonObject.addProperty("City", city);
            jsonObject.addProperty("Country", country);
            jsonObject.addProperty("Gender", gender);
            jsonObject.addProperty("from", from);
            ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
            apiService.signUp(PrefsHelper.getAuthToken(this), "application/json", jsonObject)
                    .enqueue(new OtpSignUpCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        // Cleared only when the slot still holds this instance, so a newer OTPActivity that
        // registered itself keeps receiving codes.
        if (SmsReceiver.otpListener == this) {
            SmsReceiver.setOtpListener(null);
        }
        super.onDestroy();
    }
}
