/*
 * Handles a country pick in the sign-up screen's country code picker. It clears both the country
 * and phone fields, logs the picked country, and stores its upper-cased ISO code on the activity.
 * It then puts the dialing code into the country field and rebuilds phone validation for the new
 * country.
 */
package unnamed;

import android.util.Log;

import com.renlenia.ssd.Activity.SignUpActivity;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.Locale;

public class CountrySelectionListener implements CountryCodePicker.OnCountryChangeListener {
    public final SignUpActivity signUpActivity;

    public CountrySelectionListener(SignUpActivity signUpActivity) {
        this.signUpActivity = signUpActivity;
    }

    @Override
    public void onCountrySelected(Country countryCodePicker) {
        signUpActivity.countryInput.setText("");
        signUpActivity.phoneInput.setText("");
        Log.d("Test", "selectedCountry=" + countryCodePicker.phoneCode);
        Log.d("Test", "selectedCountry=" + countryCodePicker.name);
        Log.d("Test", "selectedCountry=" + countryCodePicker.isoCode);

        // Locale.ROOT keeps the upper-casing the same whatever the device language is. The code is
        // stored before setupPhoneValidation runs, so that call can see the new country.
        signUpActivity.countryCode = countryCodePicker.isoCode.toUpperCase(Locale.ROOT);
        signUpActivity.countryInput.setText(countryCodePicker.phoneCode);

        signUpActivity.setupPhoneValidation();
    }
}
