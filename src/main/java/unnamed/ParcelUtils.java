package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.DeviceProperties;

/** Parcel and device helpers for binder calls. */
public final class ParcelUtils {

    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** True on a wearable that has no Play Store. */
    public static boolean y0(Context context) {
        return DeviceProperties.isWearableWithoutPlayStore(context);
    }
}
