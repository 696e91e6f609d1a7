// Small replacement for the rilixtech country-code picker, which no registry serves here.
// Written from the app's callers (login and sign-up): it shows the chosen country's code,
// lets the user pick another country from a list, tells the listener, and reports the
// default country. The countries are a small internal list; the default is India.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class CountryCodePicker extends TextView {
    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    /**
     * The stub offers only these eleven countries, while the library's picker covers every
     * country. Any country not in this list can never be picked or shown.
     */
    private static final Country[] COUNTRIES = {
            new Country("in", "91", "India"),
            new Country("pk", "92", "Pakistan"),
            new Country("bd", "880", "Bangladesh"),
            new Country("np", "977", "Nepal"),
            new Country("lk", "94", "Sri Lanka"),
            new Country("ae", "971", "United Arab Emirates"),
            new Country("sg", "65", "Singapore"),
            new Country("gb", "44", "United Kingdom"),
            new Country("us", "1", "United States"),
            new Country("ca", "1", "Canada"),
            new Country("au", "61", "Australia"),
    };
    /**
     * The stub always uses the first entry, India, as its default. The library instead lets a
     * layout set its default country through its ccp_defaultNameCode attribute. Here attrs only
     * reaches TextView, so both default getters always give "in" and "+91".
     */
    private static final Country DEFAULT_COUNTRY = COUNTRIES[0];

    private Country selectedCountry = DEFAULT_COUNTRY;
    private OnCountryChangeListener listener;
    private boolean showSearch;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("+" + selectedCountry.phoneCode);
        setOnClickListener(v -> showCountryList());
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    /** ISO code of the default country, lower case. */
    public String getDefaultCountryNameCode() {
        return DEFAULT_COUNTRY.isoCode;
    }

    public String getDefaultCountryCodeWithPlus() {
        return "+" + DEFAULT_COUNTRY.phoneCode;
    }

    /** With search on, the country list opens with a field that filters it by name. */
    public void setSelectionDialogShowSearch(boolean showSearch) {
        this.showSearch = showSearch;
    }

    private void showCountryList() {
        String[] rows = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            rows[i] = COUNTRIES[i].name + " (+" + COUNTRIES[i].phoneCode + ")";
        }
        if (showSearch) {
            showSearchableList(rows);
            return;
        }
        new AlertDialog.Builder(getContext())
                .setItems(rows, (dialog, which) -> select(COUNTRIES[which]))
                .show();
    }

    private void showSearchableList(String[] rows) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(getContext());
        search.setHint("Search");
        ListView list = new ListView(getContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        layout.addView(search);
        layout.addView(list);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(layout).show();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            String row = adapter.getItem(position);
            for (int i = 0; i < rows.length; i++) {
                if (rows[i].equals(row)) {
                    select(COUNTRIES[i]);
                }
            }
            dialog.dismiss();
        });
    }

    private void select(Country country) {
        selectedCountry = country;
        setText("+" + country.phoneCode);
        if (listener != null) {
            listener.onCountrySelected(country);
        }
    }
}
