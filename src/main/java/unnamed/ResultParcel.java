/*
 * A safe-parcelable holder for a version code and a ResolveAccountRequest, written as fields 1 and
 * 2. The one-argument constructor sets the version to 1, and the ResultParcelCreator in CREATOR
 * reads parcels back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.ResolveAccountRequest;

public final class ResultParcel extends AbstractSafeParcelable {
    /**
     * Parcelable needs this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ResultParcelCreator();
    public final int versionCode;
    public final ResolveAccountRequest payload;

    public ResultParcel(int versionCode, ResolveAccountRequest payload) {
        super();
        this.versionCode = versionCode;
        this.payload = payload;
    }

    public ResultParcel(ResolveAccountRequest payload) {
        super();
        this.versionCode = 1;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // SafeParcelHelpers.I1 gets the position returned by SafeParcelHelpers.c, so the two calls must stay paired around the
        // writes of fields 1 and 2.
        int start = SafeParcelHelpers.c(parcel);
        SafeParcelHelpers.i1(parcel, 1, this.versionCode);
        SafeParcelHelpers.k1(parcel, 2, this.payload, flags, false);
        SafeParcelHelpers.I1(parcel, start);
    }
}
