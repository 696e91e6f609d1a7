/*
 * Carries a boolean, a string and an int across a Parcel in the SafeParcelable layout. CREATOR is
 * the Parcelable entry point for rebuilding an instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A flag, a text and a number; fields 1 to 3 in the parcel. */
public final class TokenStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenStatus> CREATOR = new TokenStatusCreator();
    public final boolean flag;
    public final String value;
    public final int code;

    public TokenStatus(boolean flag, String value, int code) {
        this.flag = flag;
        this.value = value;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, flag);
        // The false argument means a null value writes no field 2 at all, rather than a null
        // marker.
        SafeParcelWriter.writeString(parcel, 2, value, false);
        SafeParcelWriter.writeInt(parcel, 3, code);
        // Closing the header records the object's total size, which lets a reader skip fields it
        // does not know.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
