/*
 * Rebuilds a ConnectionResult from a header-framed parcel. readHeader gives the end position, and
 * each field header selects field 1 to 4. Unknown fields are skipped, and validateEnd checks the
 * final position. Fields 2, 3 and 4 feed the constructor; any that are absent stay 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;

public final class PendingResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int statusCode = 0;
        int errorCode2 = 0;
        PendingIntent pendingIntent = null;
        String str = null;
        int validateObjectHeader = ParcelReader.readHeader(parcel);

        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Masking with 65535 keeps the low 16 bits as the field id; the full header still goes
            // to the readers.
            switch (65535 & readHeader) {
                case 1:
                    statusCode = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    errorCode2 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    pendingIntent = ParcelReader.readParcelable(parcel, readHeader, PendingIntent.CREATOR);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.validateEnd(parcel, validateObjectHeader);
        return new ConnectionResult(errorCode2, pendingIntent, str);
    }

    /**
     * Typed as ConnectionResult[] so callers can cast the array to the concrete element type.
     */
    @Override
    public final Object[] newArray(int i) {
        return new ConnectionResult[i];
    }
}
