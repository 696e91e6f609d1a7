package unnamed;

import com.renlenia.ssd.Activity.LoginActivity;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.Locale;

/**
 * Login twin of CountrySelectionListener: a new country clears the number, becomes countryCode
 * (upper-cased) and resets the number's length limit.
 */
public class CountryChangeListener implements CountryCodePicker.OnCountryChangeListener {
    public final LoginActivity activity;

    public CountryChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountrySelected(Country country) {
        activity.phoneInput.setText("");
        activity.countryCode = country.isoCode.toUpperCase(Locale.ROOT);
        activity.setupPhoneInput();
    }
}
