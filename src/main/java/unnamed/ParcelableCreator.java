/*
 * Rebuilds a BundleParcelable from a parcel. It reads tagged fields until the parcel position
 * reaches the end offset returned by SafeParcelHelpers.a1, then passes the collected values to the
 * constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = SafeParcelHelpers.a1(parcel);
        // Fields absent from the parcel keep these defaults: 0 for both ints and null for the
        // Bundle.
        int linker = 0;
        int penaltyLogging = 0;
        Bundle linkerWarningHeader = null;
        while (parcel.dataPosition() < size) {
            int type = parcel.readInt();
            // The field id is the low 16 bits of each header int. Ids other than 1 to 3 are handed
            // to SafeParcelHelpers.U0.
            switch (0xFFFF & type) {
                case 0x1:
                    linker = SafeParcelHelpers.N0(parcel, type);
                    break;
                case 0x2:
                    penaltyLogging = SafeParcelHelpers.N0(parcel, type);
                    break;
                case 0x3:
                    linkerWarningHeader = SafeParcelHelpers.y(parcel, type);
                    break;
                default:
                    SafeParcelHelpers.U0(parcel, type);
            }
        }
        SafeParcelHelpers.O(parcel, size);
        return new BundleParcelable(linker, penaltyLogging, linkerWarningHeader);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed as BundleParcelable so the array the platform fills holds that type.
        return new BundleParcelable[i];
    }
}
