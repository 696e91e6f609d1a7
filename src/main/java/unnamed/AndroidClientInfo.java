/*
 * Holds twelve device and app details of an Android client as an immutable value, with
 * field-by-field equality, a matching hash and a readable string form. Any field may be null:
 * equals treats two nulls as equal, and hashCode gives a null field a contribution of 0. Both walk
 * the fields in the same order, so instances that compare equal also hash alike and can serve as
 * map keys or set members.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfoBase {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Assigns each argument directly with no null checks, so any field may end up null.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product,
            String osBuild, String manufacturer, String fingerprint, String locale, String country,
            String mccMnc, String applicationBuild, AndroidClientInfoBuilder builder) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns true at once without comparing fields.
        if (o == this) {
            return true;
        }
        if (o instanceof ClientInfoBase) {
            AndroidClientInfo that = (AndroidClientInfo) o;
            // Compares all twelve fields in declaration order and stops at the first mismatch. For
            // each field, null matches only null; otherwise the field's own equals decides.
            return (sdkVersion == null ? that.sdkVersion == null : sdkVersion.equals(that.sdkVersion))
                    && (model == null ? that.model == null : model.equals(that.model))
                    && (hardware == null ? that.hardware == null : hardware.equals(that.hardware))
                    && (device == null ? that.device == null : device.equals(that.device))
                    && (product == null ? that.product == null : product.equals(that.product))
                    && (osBuild == null ? that.osBuild == null : osBuild.equals(that.osBuild))
                    && (manufacturer == null ? that.manufacturer == null : manufacturer.equals(that.manufacturer))
                    && (fingerprint == null ? that.fingerprint == null : fingerprint.equals(that.fingerprint))
                    && (locale == null ? that.locale == null : locale.equals(that.locale))
                    && (country == null ? that.country == null : country.equals(that.country))
                    && (mccMnc == null ? that.mccMnc == null : mccMnc.equals(that.mccMnc))
                    && (applicationBuild == null ? that.applicationBuild == null
                            : applicationBuild.equals(that.applicationBuild));
        }
        // Anything that is not a ClientInfoBase, including null, is unequal.
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and then XORs in the next field's
        // hash. A null field adds 0, so an instance with every field null hashes to 1000003 raised
        // to the twelfth power, wrapped to 32 bits. Reordering these steps would change every
        // hash.
        int h = 1;
        h *= 1000003;
        h ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : model.hashCode();
        h *= 1000003;
        h ^= (hardware == null) ? 0 : hardware.hashCode();
        h *= 1000003;
        h ^= (device == null) ? 0 : device.hashCode();
        h *= 1000003;
        h ^= (product == null) ? 0 : product.hashCode();
        h *= 1000003;
        h ^= (osBuild == null) ? 0 : osBuild.hashCode();
        h *= 1000003;
        h ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
        h *= 1000003;
        h ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
        h *= 1000003;
        h ^= (locale == null) ? 0 : locale.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
        h *= 1000003;
        h ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, and the fields appear in
        // declaration order.
        return "AndroidClientInfo{sdkVersion=" + sdkVersion + ", model=" + model + ", hardware=" + hardware
                + ", device=" + device + ", product=" + product + ", osBuild=" + osBuild + ", manufacturer="
                + manufacturer + ", fingerprint=" + fingerprint + ", locale=" + locale + ", country=" + country
                + ", mccMnc=" + mccMnc + ", applicationBuild=" + applicationBuild + "}";
    }
}
