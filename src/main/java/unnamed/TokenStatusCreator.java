package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a TokenStatus from a parcel of id-tagged fields.
 */
public final class TokenStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readInt;
        int end = mi.a1(parcel);
        boolean flag = false;
        int intValue = 0;
        String stringValue = null;
        // Fields may come in any order. Unknown ids are skipped, and missing fields keep false,
        // null and 0.
        while (parcel.dataPosition() < end) {
            readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 1:
                    flag = mi.I0(parcel, readInt);
                    break;
                case 2:
                    stringValue = mi.C(parcel, readInt);
                    break;
                case 3:
                    intValue = mi.N0(parcel, readInt);
                    break;
                default:
                    mi.U0(parcel, readInt);
                    break;
            }
        }
        mi.O(parcel, end);
        return new TokenStatus(flag, stringValue, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenStatus[size];
    }
}
