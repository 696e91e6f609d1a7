/*
 * Writes what ParcelReader reads back. A tagged object is written by taking the start from
 * beginObjectHeader, writing fields by id, then passing that start to finishObjectHeader, which
 * fills in the object's size.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Writes field-tagged parcels and binder call arguments. */
public final class ParcelWriter {

    public static int beginObjectHeader(Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    /**
     * With writeNull false, a null bundle writes nothing for this id; with true, it still writes
     * an empty field entry.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        SafeParcelWriter.writeBundle(parcel, id, value, writeNull);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Writes 1 and the object, or 0 for null. */
    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        // For example, null writes only the int 0; a non-null object writes 1 and then its own
        // fields with flags 0, which is what ParcelReader.readTyped expects.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void write(Parcel parcel, Parcelable value) {
        writeTypedObject(parcel, value);
    }
}
