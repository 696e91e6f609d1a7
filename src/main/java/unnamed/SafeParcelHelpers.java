package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * Static helpers shared by the parcel creators and the checks: reading and writing field-tagged
 * parcels, argument checks and equality. Each one does what the Play services helper it stands
 * for does.
 */
public final class SafeParcelHelpers {

    /** Reads the object header and returns the parcel position where the object ends. */
    public static int a1(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void O(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void U0(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static int P0(Parcel parcel, int header) {
        return SafeParcelReader.readSize(parcel, header);
    }

    /** Fails unless a field's size is the expected one. */
    public static void E1(Parcel parcel, int size, int expected) {
        if (size != expected) {
            String hex = Integer.toHexString(size);
            throw new ParcelReadException("Expected size " + expected + " got " + size + " (0x" + hex + ")", parcel);
        }
    }

    public static int N0(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long O0(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean I0(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static String C(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static ArrayList<String> D(Parcel parcel, int header) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static <T> T[] E(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static Bundle y(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    /** Opens an object header and returns the position that I1 closes. */
    public static int c(Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    /** Closes an object header or a variable-size field opened at start, writing its size. */
    public static void I1(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Writes the header of a field with a known size. */
    public static void D1(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Opens a variable-size field and returns the position that I1 closes. */
    public static int p1(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void c1(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    public static void i1(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void j1(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void k1(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static void l1(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static boolean P(Object a, Object b) {
        return Objects.equal(a, b);
    }

    public static void e(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void f(boolean expression, Object message) {
        Preconditions.checkArgument(expression, message);
    }

    public static String k(String value, Object message) {
        return Preconditions.checkNotEmpty(value, message);
    }

    public static String l(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static <T> T n(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }

    public static <T> T p(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T q(T value) {
        return Preconditions.checkNotNull(value);
    }
}
