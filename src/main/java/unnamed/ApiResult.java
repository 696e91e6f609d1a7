/*
 * Records the outcome and timing of one API call as a Parcelable in Play services' safe-parcel
 * format, where each value is written under a numbered field id. The class only writes. All fields
 * are final and set once in the constructor.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** One API call for telemetry: request code, status, error code, start and end time. */
public final class ApiResult extends AbstractSafeParcelable {
    public final int requestCode;
    public final int statusCode;
    public final int errorCode;
    public final long startMillis;
    public final long endMillis;

    public ApiResult(int requestCode, int statusCode, int errorCode, long startMillis, long endMillis) {
        this.requestCode = requestCode;
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns where the header sits; finishObjectHeader needs that position
        // to fill in the object's total size after the fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 5, not write order, identify each value in the parcel, so an id must stay tied
        // to its field.
        SafeParcelWriter.writeInt(parcel, 1, requestCode);
        SafeParcelWriter.writeInt(parcel, 2, statusCode);
        SafeParcelWriter.writeInt(parcel, 3, errorCode);
        SafeParcelWriter.writeLong(parcel, 4, startMillis);
        SafeParcelWriter.writeLong(parcel, 5, endMillis);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
