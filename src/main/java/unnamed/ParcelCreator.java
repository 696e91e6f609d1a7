/*
 * Rebuilds a ParcelableUserData from a parcel written as a series of tagged fields. It reads a
 * header int, uses the field id in its low 16 bits to store the value in a local, and stops once
 * the parcel position reaches the limit taken at the start. Fields that never appear keep their
 * defaults. All collected values are then passed to the ParcelableUserData constructor in field-id
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(int length) {
        // Returns an array of nulls with the requested length, typed as ParcelableUserData[].
        return new ParcelableUserData[length];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below reads fields until the parcel position reaches this value.
        int end = SafeParcelHelpers.a1(parcel);
        long field6 = 0L;
        long field7 = 0L;
        long field13 = 0L;
        long field14 = 0L;
        long field22 = 0L;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field8 = null;
        String field12 = null;
        String field19 = null;
        Boolean field21 = null;
        ArrayList<String> field23 = null;
        String field24 = null;
        // Defaults for fields absent from the parcel: id 11 starts at Integer.MIN_VALUE widened to
        // long, ids 9 and 16 start true, and id 25 starts non-null, unlike the other strings.
        String field25 = "";
        long field11 = -2147483648L;
        boolean field9 = true;
        boolean field10 = false;
        int field15 = 0;
        boolean field16 = true;
        boolean field18 = false;

        // each field starts with a header whose low 16 bits hold the field id
        while (parcel.dataPosition() < end) {
            // If an id appears twice, the later value overwrites the earlier one.
            int header = parcel.readInt();
            // Example: a header of 0x00080005 selects id 5, because only the low 16 bits pick the
            // case; the full header is still passed to the helpers.
            switch (0xFFFF & header) {
                // Ids without a case, including 1, 17 and 20, are handed to SafeParcelHelpers.U0 with their
                // header.
                default: {
                    SafeParcelHelpers.U0(parcel, header);
                    break;
                }
                case 2: {
                    field2 = SafeParcelHelpers.C(parcel, header);
                    break;
                }
                case 3: {
                    field3 = SafeParcelHelpers.C(parcel, header);
                    break;
                }
                case 4: {
                    field4 = SafeParcelHelpers.C(parcel, header);
                    break;
                }
                case 5: {
                    field5 = SafeParcelHelpers.C(parcel, header);
                    break;
                }
                // Ids 6, 7, 11, 13, 14 and 22 fill long locals, ids 9, 10, 16 and 18 fill
                // booleans, id 15 fills the only int, and id 23 fills a string list.
                case 6: {
                    field6 = SafeParcelHelpers.O0(parcel, header);
                    break;
                }
                case 7: {
                    field7 = SafeParcelHelpers.O0(parcel, header);
                    break;
                }
                case 8: {
                    field8 = SafeParcelHelpers.C(parcel, header);
                    break;
                }
                case 9: {
                    field9 = SafeParcelHelpers.I0(parcel, header);
                    break;
                }
                case 10: {
                    field10 = SafeParcelHelpers.I0(parcel, header);
                    break;
                }
                case 11: {
                    field11 = SafeParcelHelpers.O0(parcel, header);
                    break;
                }
                case 12: {
                    field12 = SafeParcelHelpers.C(parcel, header);
                    break;
                }
                case 13: {
                    field13 = SafeParcelHelpers.O0(parcel, header);
                    break;
                }
                case 14: {
                    field14 = SafeParcelHelpers.O0(parcel, header);
                    break;
                }
                case 15: {
                    field15 = SafeParcelHelpers.N0(parcel, header);
                    break;
                }
                case 16: {
                    field16 = SafeParcelHelpers.I0(parcel, header);
                    break;
                }
                case 18: {
                    field18 = SafeParcelHelpers.I0(parcel, header);
                    break;
                }
                case 19: {
                    field19 = SafeParcelHelpers.C(parcel, header);
                    break;
                }
                case 21: {
                    // Id 21 is a nullable Boolean: a size of 0 yields null; otherwise E1 is given
                    // the size and 4, one int is read, and any nonzero value yields TRUE.
                    final int size = SafeParcelHelpers.P0(parcel, header);
                    if (size == 0) {
                        field21 = null;
                        break;
                    }
                    SafeParcelHelpers.E1(parcel, size, 4);
                    field21 = parcel.readInt() != 0;
                    break;
                }
                case 22: {
                    field22 = SafeParcelHelpers.O0(parcel, header);
                    break;
                }
                case 23: {
                    field23 = SafeParcelHelpers.D(parcel, header);
                    break;
                }
                case 24: {
                    field24 = SafeParcelHelpers.C(parcel, header);
                    break;
                }
                case 25: {
                    field25 = SafeParcelHelpers.C(parcel, header);
                    break;
                }
            }
        }
        SafeParcelHelpers.O(parcel, end);
        // The constructor receives 22 values, for ids 2 to 16, 18, 19 and 21 to 25.
        return new ParcelableUserData(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25);
    }
}
