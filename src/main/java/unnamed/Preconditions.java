/*
 * Null checks that return their argument so they can be used inline, plus pass-throughs to
 * SafeParcelReader. readHeader and readObjectHeader are the same, and so are checkHeaderEnd and
 * ensureAtEnd. A read starts with one header call, reads each field with that field's own header,
 * and ends with one end check given the position the header call returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/** Null checks and field-tagged parcel reads. */
public final class Preconditions {

    public static <T> T checkNotNull(T value) {
        // A null value throws with the fixed text "null reference"; otherwise the value is
        // returned, as in x = checkNotNull(y).
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /**
     * The same as the one-argument form, except the exception carries the caller's message.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Reads the object header and returns the parcel position where the object ends. */
    public static int readHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int readObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * The header here is one field's tag, not the end position that readHeader returns.
     */
    public static int readIntField(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static <T extends Parcelable> T readParcelableField(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static String createString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    /**
     * Reads the list stored under this field header; as with the other field reads, the header
     * comes from the field, not from readHeader.
     */
    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void checkHeaderEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
