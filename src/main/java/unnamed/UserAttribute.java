/*
 * Parcelable holder for one named, timestamped user attribute whose value sits in a Long, Double
 * or String field. The eight-argument constructor takes every field directly and converts a type 1
 * Float into the Double field. The value constructor always sets type 2 and sorts an Object into
 * the matching single field. getValue reads the fields back in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A class that is used to hold a user attribute.
 */
public final class UserAttribute extends AbstractSafeParcelable {

    public static final Parcelable.Creator<UserAttribute> CREATOR = new UserAttributeCreator();

    /**
     * The name of this user attribute.
     */
    public final String name;

    public final long timestamp;

    /**
     * The actual value that is held by this class will be one of the following
     * objects.
     */
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;

    public final String extra;

    /**
     * Type 1 sends the Float argument into doubleValue; both value-based constructors set 2.
     */
    public final int type;

    public UserAttribute(int type, String name, long timestamp, Long longValue,
                  Float floatValue, String stringValue, String extra, Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // For any other type the Float argument is ignored and doubleValue is taken directly.
        if (type == 1) {
            // Type 1 carries the value as a Float; it is kept as a Double.
            this.doubleValue = floatValue != null ? floatValue.doubleValue() : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.extra = extra;
    }

    public UserAttribute(String name, long timestamp, Object value, String extra) {
        SafeParcelHelpers.l(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.extra = extra;
        // A null value is allowed and leaves all three fields null, so getValue returns null.
        if (value == null) {
            longValue = null;
            doubleValue = null;
            stringValue = null;
        } else if (value instanceof Long) {
            longValue = (Long) value;
            doubleValue = null;
            stringValue = null;
        } else if (value instanceof String) {
            longValue = null;
            doubleValue = null;
            stringValue = (String) value;
        } else if (value instanceof Double) {
            longValue = null;
            doubleValue = (Double) value;
            stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    public UserAttribute(UserAttributeData userVar) {
        // Delegates to the value constructor, so the same type checks and type 2 apply.
        this(userVar.name, userVar.timestamp, userVar.value, userVar.extra);
    }

    /**
     * The value that is held by this class.
     */
    public final Object getValue() {
        // The order matters only when several fields are set, which the eight-argument constructor
        // allows: Long wins over Double, and Double over String.
        if (this.longValue != null) {
            return this.longValue;
        }

        if (this.doubleValue != null) {
            return this.doubleValue;
        }

        if (this.stringValue != null) {
            return this.stringValue;
        }

        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writing is delegated to the same class that backs CREATOR, so the parcel layout for both
        // reading and writing lives in one place.
        UserAttributeCreator.writeToParcel(this, parcel, flags);
    }
}
