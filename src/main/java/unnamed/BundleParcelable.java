/*
 * Parcelable holding a version code, an int value and a Bundle, written as a safe-parcel object
 * whose fields carry ids 1, 2 and 3 inside a header; CREATOR builds instances back from a Parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class BundleParcelable extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelableCreator();

    public Bundle extras;
    public int value;
    public final int versionCode;

    @Override public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        // The header is opened first and closed last so the object's length can be filled in; the
        // field ids must match what CREATOR reads.
        int header = ParcelWriter.beginObjectHeader(parcel);
        int version = versionCode;
        ParcelWriter.writeInt(parcel,1,version);
        int value = this.value;
        ParcelWriter.writeInt(parcel,2,value);
        Bundle data = this.extras;
        ParcelWriter.writeBundle(parcel,3,data,false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public BundleParcelable(int version, int value, Bundle data){
        versionCode = version;
        this.value = value;
        extras = data;
    }
}
