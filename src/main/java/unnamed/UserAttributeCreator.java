/*
 * Converts UserAttribute objects to and from SafeParcel form. writeToParcel writes each field
 * under its id inside an object header. createFromParcel reads field headers up to the end the
 * object header recorded, stores each known id in its local and skips unknown ids, then builds the
 * attribute. A value survives a round trip only when both sides use the same id for it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcels a UserAttribute as fields 1 type, 2 name, 3 timestamp, 4 long value, 5 float value
 * (never written), 6 string value, 7 extra and 8 double value.
 */
public final class UserAttributeCreator implements Parcelable.Creator<UserAttribute> {

    public static void writeToParcel(UserAttribute attribute, Parcel parcel, int flags) {
        // start marks the header so that finishObjectHeader can fill in the object's length once
        // every field is written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, attribute.type);
        SafeParcelWriter.writeString(parcel, 2, attribute.name, false);
        SafeParcelWriter.writeLong(parcel, 3, attribute.timestamp);
        // The false flag leaves out a null Long instead of writing a null entry, so the reader
        // keeps its null default.
        SafeParcelWriter.writeLongObject(parcel, 4, attribute.longValue, false);
        SafeParcelWriter.writeString(parcel, 6, attribute.stringValue, false);
        SafeParcelWriter.writeString(parcel, 7, attribute.extra, false);
        SafeParcelWriter.writeDoubleObject(parcel, 8, attribute.doubleValue, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final UserAttribute createFromParcel(Parcel parcel) {
        // end is the position just past this object, and the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        String name = null;
        long timestamp = 0L;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String extra = null;
        Double doubleValue = null;
        // Fields may arrive in any order, and one missing from the parcel keeps its default from
        // above: 0, 0L or null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    longValue = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 5:
                    // Field 5 is read when present even though writeToParcel never writes it, so a
                    // float value only comes from other writers.
                    floatValue = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 6:
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    extra = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                default:
                    // Skipping by the field's declared size keeps later fields lined up.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than end, so a malformed parcel fails instead
        // of being read as a partial attribute.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserAttribute(type, name, timestamp, longValue, floatValue, stringValue, extra, doubleValue);
    }

    @Override
    public final UserAttribute[] newArray(int size) {
        return new UserAttribute[size];
    }
}
