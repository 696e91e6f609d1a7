/*
 * Packs one telemetry record, made of a version number and the API call results, into a Parcel in
 * the SafeParcelable layout, ready to send to the telemetry service.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** Telemetry of API calls: a version and the calls made (fields 1 and 2). */
public final class TelemetryData extends AbstractSafeParcelable {
    public final int version;
    public final List<ApiResult> calls;

    public TelemetryData(int version, List<ApiResult> calls) {
        this.version = version;
        this.calls = calls;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        // Each ApiResult is written with its own writeToParcel. The false argument means a null
        // list writes no field 2.
        SafeParcelWriter.writeTypedList(parcel, 2, calls, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
