/*
 * Rebuilds a TokenStatus from a Parcel by reading field headers while dataPosition is below end.
 * Id 1 sets flag, id 2 sets stringValue and id 3 sets intValue; any other id is handed to a
 * helper. Ids may come in any order, a repeated id overwrites the earlier value, and an absent id
 * leaves false, null or 0. newArray gives typed TokenStatus arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readInt;
        int end = SafeParcelHelpers.a1(parcel);
        boolean flag = false;
        int intValue = 0;
        String stringValue = null;
        while (parcel.dataPosition() < end) {
            readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 1:
                    flag = SafeParcelHelpers.I0(parcel, readInt);
                    break;
                case 2:
                    stringValue = SafeParcelHelpers.C(parcel, readInt);
                    break;
                case 3:
                    intValue = SafeParcelHelpers.N0(parcel, readInt);
                    break;
                default:
                    SafeParcelHelpers.U0(parcel, readInt);
                    break;
            }
        }
        SafeParcelHelpers.O(parcel, end);
        return new TokenStatus(flag, stringValue, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenStatus[size];
    }
}
