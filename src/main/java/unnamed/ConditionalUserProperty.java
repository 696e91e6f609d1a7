/*
 * Parcels a conditional user property as a safe-parcel object with fields 2 to 4. writeToParcel
 * writes the app id, origin and property under those ids inside an object header. CREATOR reads
 * fields back by id in any order. Missing fields stay null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A user property set once a trigger event happens: app, origin and the property (fields 2-4). */
public final class ConditionalUserProperty extends AbstractSafeParcelable {
    /**
     * Used by Android to rebuild instances, and by outer parcelables that nest this one.
     */
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new Parcelable.Creator<ConditionalUserProperty>() {
        @Override
        public ConditionalUserProperty createFromParcel(Parcel parcel) {
            // Returns the end offset of this object's data, which bounds the field loop below.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String appId = null;
            String origin = null;
            UserAttribute property = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        appId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        origin = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        property = SafeParcelReader.createParcelable(parcel, header, UserAttribute.CREATOR);
                        break;
                    // Fields with other ids are skipped by their length. This lets data that
                    // carries extra fields still parse.
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Confirms the read position is exactly at the object's end; otherwise the library
            // throws on a malformed parcel.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ConditionalUserProperty(appId, origin, property);
        }

        @Override
        public ConditionalUserProperty[] newArray(int size) {
            return new ConditionalUserProperty[size];
        }
    };

    public final String appId;
    public final String origin;
    public final UserAttribute property;

    public ConditionalUserProperty(String appId, String origin, UserAttribute property) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The ids written here must match the reader's cases. Passing false means a null value
        // writes no field, so it reads back as null.
        SafeParcelWriter.writeString(parcel, 2, appId, false);
        SafeParcelWriter.writeString(parcel, 3, origin, false);
        SafeParcelWriter.writeParcelable(parcel, 4, property, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
