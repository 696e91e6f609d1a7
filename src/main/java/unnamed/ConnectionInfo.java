/*
 * Parcels the extras Bundle a service broker sends with a connection, as safe-parcel field 1.
 * CREATOR reads field 1 and skips any other field by its length. A missing field leaves extras
 * null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** What the service broker sends with a connection: its extras (field 1). */
public final class ConnectionInfo extends AbstractSafeParcelable {
    /**
     * Used by Android to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new Parcelable.Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Bundle extras = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // When field 1 appears more than once, the last one read wins.
                if (SafeParcelReader.getFieldId(header) == 1) {
                    extras = SafeParcelReader.createBundle(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if the read position is not exactly at the object's end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ConnectionInfo(extras);
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };

    public final Bundle extras;

    public ConnectionInfo(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null Bundle writes no field, so the reader gets null back.
        SafeParcelWriter.writeBundle(parcel, 1, extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
