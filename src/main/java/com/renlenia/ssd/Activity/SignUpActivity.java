package com.renlenia.ssd.Activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import com.renlenia.ssd.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.CountrySelectionListener;
import unnamed.PreferenceHelper;
import unnamed.PrefsHelper;
import unnamed.SignUpClickListener;

/**
 * Sign-up form: name, city, country, phone number and gender. SignUpClickListener checks them and
 * opens the OTP screen.
 */
public class SignUpActivity extends BaseActivity {
    public PreferenceHelper networkUtil;
    /**
     * Time of the last accepted submit click; 0 lets the first click through.
     */
    public long startTime = 0;
    public EditText phoneInput, countryInput, cityInput, nameInput;
    public RadioButton femaleRadio, maleRadio;
    public String countryCode = "IN";
    public CountryCodePicker countryCodePicker;
    public CardView signUpButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(PrefsHelper.getString(this, "theme").equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_sign_up);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        networkUtil = new PreferenceHelper(this);
        nameInput = (EditText) findViewById(R.id.etName);
        cityInput = (EditText) findViewById(R.id.etCity);
        countryInput = (EditText) findViewById(R.id.etCountry);
        phoneInput = (EditText) findViewById(R.id.etPhoneNumber);
        femaleRadio = (RadioButton) findViewById(R.id.rbFemale);
        maleRadio = (RadioButton) findViewById(R.id.rbMale);
        countryCodePicker = (CountryCodePicker) findViewById(R.id.ccp);
        signUpButton = (CardView) findViewById(R.id.btnSignUp);

        // The login screen passes the number and country typed there.
        String code = getIntent().getStringExtra("countryCode");
        if (code != null && !code.isEmpty()) {
            countryCode = code.toUpperCase(Locale.ROOT);
        }
        setupPhoneValidation();
        String phone = getIntent().getStringExtra("phone");
        if (phone != null) {
            phoneInput.setText(phone);
        }

        countryCodePicker.setOnCountryChangeListener(new CountrySelectionListener(this));
        signUpButton.setOnClickListener(new SignUpClickListener(this));
    }

    /**
     * Same limits as the login screen: 10 digits for IN and PK, 9 for AE, 12 otherwise. The code is
     * stored as "CountryCode", which the splash screen sends when it validates the user.
     */
    public void setupPhoneValidation() {
        PrefsHelper.putString(this, "CountryCode", countryCode);
        int maxLength = 12;
        if (countryCode.equalsIgnoreCase("IN") || countryCode.equalsIgnoreCase("PK")) {
            maxLength = 10;
        } else if (countryCode.equalsIgnoreCase("AE")) {
            maxLength = 9;
        }
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
