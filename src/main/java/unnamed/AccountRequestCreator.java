/*
 * Rebuilds a SignInButtonConfig from a parcel by reading tagged fields until the position returned
 * by SafeParcelHelpers.a1, then passes that same value to SafeParcelHelpers.O. Field ids 1 to 3
 * fill three ints and id 4 fills a Scope array; any id that never appears leaves its default of 0
 * or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class AccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelHelpers.a1(parcel);
        Scope[] scopeArr = null;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field id; e.g. a header of 0x00080003 gives
            // id 3.
            int fieldId = header & '\uffff';
            if (fieldId == 1) {
                firstInt = SafeParcelHelpers.N0(parcel, header);
            } else if (fieldId == 2) {
                secondInt = SafeParcelHelpers.N0(parcel, header);
            } else if (fieldId == 3) {
                thirdInt = SafeParcelHelpers.N0(parcel, header);
            } else if (fieldId != 4) {
                // Ids other than 1 to 4 are passed to SafeParcelHelpers.U0, not stored.
                SafeParcelHelpers.U0(parcel, header);
            } else {
                scopeArr = SafeParcelHelpers.E(parcel, header, Scope.CREATOR);
            }
        }
        SafeParcelHelpers.O(parcel, end);
        return new SignInButtonConfig(firstInt, secondInt, thirdInt, scopeArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInButtonConfig[i];
    }
}
