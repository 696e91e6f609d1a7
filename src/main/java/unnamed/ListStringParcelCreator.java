/*
 * Rebuilds a StringListResult from a Parcel by walking a field-tagged layout up to an end position
 * read from the object header. The low 16 bits of each field header pick the field: 1 is a string
 * list, 2 is a string, and anything else is skipped. Fields that are absent stay null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListStringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = Preconditions.readObjectHeader(parcel);
        ArrayList<String> strings = null;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits form the field id, while the full header is passed on to the
            // readers; for example, a header of 0x00080002 masks to field 2.
            int fieldId = 0xFFFF & header;
            if (fieldId == 1) {
                strings = Preconditions.createStringList(parcel, header);
            } else if (fieldId != 2) {
                Preconditions.skipUnknownField(parcel, header);
            } else {
                text = Preconditions.createString(parcel, header);
            }
        }
        // Checks the read position against end once the loop has consumed every field.
        Preconditions.ensureAtEnd(parcel, end);
        return new StringListResult(strings, text);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringListResult[i];
    }
}
