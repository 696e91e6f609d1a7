/*
 * Drives the phone-number login screen. onCreate applies the theme, goes fullscreen and wires the
 * country picker, register link, continue button and prefix label to listener objects that receive
 * this activity. It then takes the picker's default country and calls setupPhoneInput, which
 * stores that code in preferences and caps the phone field's length by country. The static
 * sendTimestamp posts the previously stored timestamp with the saved auth token and hands the
 * reply to TimestampCallback. onActivityResult only logs outcomes for request codes 516 and 214.
 */
package com.renlenia.ssd.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.JsonObject;
import com.renlenia.ssd.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.Locale;

import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.BaseActivity;
import unnamed.ContinueClickListener;
import unnamed.CountryChangeListener;
import unnamed.PrefsHelper;
import unnamed.PreferenceHelper;
import unnamed.RegisterClickListener;
import unnamed.ShowSearchClickListener;
import unnamed.TimestampCallback;

public class LoginActivity extends BaseActivity {
    public PreferenceHelper session;
    public CardView continueButton;
    public EditText phoneInput;
    /**
     * Holds "IN" until onCreate replaces it with the picker's default country; setupPhoneInput
     * reads it to choose the length limit.
     */
    public String countryCode = "IN";
    public TextView registerNowText, prefixText;
    public CountryCodePicker countryCodePicker;
    public long timestamp = 0;

    /**
     * Static and given the activity explicitly, so any code holding a LoginActivity can trigger
     * it. Retrofit's enqueue runs the request asynchronously, so this returns before any reply
     * arrives.
     */
    public static void sendTimestamp(final LoginActivity activity) {
        String TAG = "Test";
        Log.d(TAG, "getServerTokenOld=" + PrefsHelper.getPreviousTimestamp(activity));
        Log.d(TAG, "getSServerTokenNew=" + PrefsHelper.getTimestamp(activity));
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject jsonObject = new JsonObject();
        // The body carries the previous timestamp, not the current one, e.g. {"Timestamp":
        // <previous value>}; the new value is only logged above.
        jsonObject.addProperty("Timestamp", PrefsHelper.getPreviousTimestamp(activity));

        Log.d(TAG, "getNotificationCount->body->" + jsonObject.toString());

        // The saved auth token and a JSON content type are passed as call arguments, and
        // TimestampCallback receives the activity to handle the reply.
        apiService.postTimestamp(PrefsHelper.getAuthToken(activity), "application/json", jsonObject)
                .enqueue(new TimestampCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(PrefsHelper.getString(this, "theme").equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_login);
        // Applied after setContentView, this hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        session = new PreferenceHelper(this);
        countryCodePicker = (CountryCodePicker) findViewById(R.id.ccp);
        continueButton = (CardView) findViewById(R.id.btnContinue);
        phoneInput = (EditText) findViewById(R.id.etPhoneNumber);
        registerNowText = (TextView) findViewById(R.id.tvRegisterNow);
        prefixText = (TextView) findViewById(R.id.tvPrefix);

        countryCodePicker.setOnCountryChangeListener(new CountryChangeListener(this));
        registerNowText.setOnClickListener(new RegisterClickListener(this));
        continueButton.setOnClickListener(new ContinueClickListener(this));
        prefixText.setOnClickListener(new ShowSearchClickListener(this));


        Log.d("Test", "ccp.getDefaultCountryCode()=" + countryCodePicker.getDefaultCountryNameCode());
        Log.d("Test", "ccp.getDefaultCountryCode()=" + countryCodePicker.getDefaultCountryCodeWithPlus());
        // Locale.ROOT keeps upper-casing independent of the device language, so the code compares
        // reliably against "IN", "PK" and "AE" in setupPhoneInput.
        countryCode = countryCodePicker.getDefaultCountryNameCode().toUpperCase(Locale.ROOT);
        // Runs only after countryCode is assigned, so the length filter matches the picker's
        // default country.
        setupPhoneInput();
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        String TAG = "Test";
        Log.d(TAG, "requestCode=" + paramInt1);
        // Request code 516 only logs whether the GPS provider is enabled at this moment.
        if (paramInt1 == 516) {
            Log.d(TAG, "isGpsEnable:" + ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER));
        }
        // For request code 214, every result code ends the method. RESULT_OK just logs and then
        // leaves through the return after the switch.
        if (paramInt1 == 214) {
            switch (paramInt2) {
                default:
                    return;
                case Activity.RESULT_CANCELED:
                    Log.d(TAG, "GPSUser denied to access location");
                    return;
                case Activity.RESULT_OK:
                    Log.d(TAG, "RESULT_OK");
            }
            // nothing further is needed once location is enabled
            return;
        }
    }

    /**
     * Each call replaces both the focus listener and the input filters, so the country current at
     * the latest call decides the limit.
     */
    public final void setupPhoneInput() {
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // One code cannot equal both "IN" and "PK", so the country test is true for
                    // every code and the trimmed length alone decides. For example, 5 or 12
                    // characters clear any error, while 10 leave it. The gain-focus and lose-focus
                    // branches do the same thing.
                    if ((!countryCode.equals("IN") || !countryCode.equals("PK")) && (phoneInput.getText().toString().trim().length() >= 12 || phoneInput.getText().toString().trim().length() <= 9))
                        phoneInput.setError(null);
                } else if ((!countryCode.equals("IN") || !countryCode.equals("PK")) && (phoneInput.getText().toString().trim().length() >= 12 || phoneInput.getText().toString().trim().length() <= 9))
                    phoneInput.setError(null);
            }
        });
        // Stores the code under "CountryCode" on every call, overwriting the previous value.
        PrefsHelper.putString(LoginActivity.this, "CountryCode", countryCode);
        // The check runs on the already upper-cased code. IN and PK allow 10 characters, AE allows
        // 9, and any other country 12; for example, "AE" caps the field at 9. setFilters replaces
        // any earlier filters.
        if (countryCode.equalsIgnoreCase("IN")) {
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (countryCode.equalsIgnoreCase("PK")) {
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (countryCode.equalsIgnoreCase("AE")) {
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        } else {
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        }
    }


}
