/*
 * Rebuilds an IntentPayload from a Parcel by reading tagged fields until the object's end
 * position. Field 1 is the version code, 2 is the result code, and 3 is the Intent. Any field that
 * is not present keeps its default of 0 or null.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentResultCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new IntentPayload[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of the object, which bounds the loop below.
        int validateObjectHeader = Preconditions.readHeader(parcel);
        int versionCode = 0;
        Intent intent = null;
        int resultCode = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & readHeader) {
                case 1:
                    versionCode = Preconditions.readIntField(parcel, readHeader);
                    break;
                case 2:
                    resultCode = Preconditions.readIntField(parcel, readHeader);
                    break;
                case 3:
                    intent = Preconditions.readParcelableField(parcel, readHeader, Intent.CREATOR);
                    break;
                // A field with any other id is skipped rather than stopping the read, and parsing
                // continues after it.
                default:
                    Preconditions.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        Preconditions.checkHeaderEnd(parcel, validateObjectHeader);
        return new IntentPayload(versionCode, resultCode, intent);
    }
}
