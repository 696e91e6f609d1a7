/*
 * Rebuilds a ResultParcel from a field-tagged parcel. It reads the object header, then reads
 * fields until the object's end position, keeping field 1 as the version and field 2 as a
 * ResolveAccountRequest.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a ResultParcel: field 1 version, field 2 the account request. */
public final class ResultParcelCreator implements Parcelable.Creator<ResultParcel> {

    @Override
    public final ResultParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ResolveAccountRequest payload = null;
        // Fields may arrive in any order and unknown ids are skipped. A missing field leaves the
        // version at 0 or the request null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    payload = SafeParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResultParcel(versionCode, payload);
    }

    @Override
    public final ResultParcel[] newArray(int size) {
        return new ResultParcel[size];
    }
}
