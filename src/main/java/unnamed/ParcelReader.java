/*
 * Static helpers over SafeParcelReader, plus two raw reads for binder arguments. A tagged object
 * is read in a fixed order: readHeader gives the position where the object ends, fields are then
 * read with their own field headers until that position, unknown ones are skipped, and the end is
 * checked last.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads field-tagged parcels and binder call arguments. */
public final class ParcelReader {

    /** Reads 0 as null, otherwise the object that follows. */
    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        // The int read first is the null marker that ParcelWriter.writeTypedObject writes: 0 means
        // nothing else follows, so the creator is never called.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static boolean readBoolean(Parcel parcel) {
        // Any non-zero int counts as true, not only 1.
        return parcel.readInt() != 0;
    }

    /** Reads the object header and returns the parcel position where the object ends. */
    public static int readHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * The header here is one field's tag, not the end position that readHeader returns.
     */
    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * validateEnd and finishHeader do the same check; call one of them with the end from
     * readHeader.
     */
    public static void validateEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void finishHeader(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
