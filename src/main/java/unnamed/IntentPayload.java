/*
 * Writes a version code, result code and intent as numbered SafeParcelWriter fields; CREATOR
 * rebuilds the object from a parcel, so the field numbers written here have to match the ones it
 * reads.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A result code with the intent that resolves it; fields 1 to 3 in the parcel. */
public final class IntentPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentPayload> CREATOR = new IntentResultCreator();
    public final int versionCode;
    public final int resultCode;
    public final Intent intent;

    public IntentPayload(int versionCode, int resultCode, Intent intent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a header and returns its position, and finishObjectHeader
        // fills in the size, so every field must be written between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeInt(parcel, 2, resultCode);
        // With false, a null intent writes no field at all instead of a null marker.
        SafeParcelWriter.writeParcelable(parcel, 3, intent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
