// Small replacement for the rilixtech country-code picker's country, which no registry serves here.
// Written from the app's callers: they read the country's phone code, name and ISO code.
package com.rilixtech.widget.countrycodepicker;

public class Country {
    /** Lower-case ISO 3166 code, e.g. "in". */
    public final String isoCode;
    /** Dialling code without the plus, e.g. "91". */
    public final String phoneCode;
    public final String name;

    public Country(String isoCode, String phoneCode, String name) {
        this.isoCode = isoCode;
        this.phoneCode = phoneCode;
        this.name = name;
    }
}
