package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;

/**
 * Rebuilds a BinderWrapper from the strong binder stored in the parcel.
 */
public final class RemoteBinderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BinderWrapper(parcel.readStrongBinder());
    }

    @Override
    public final Object[] newArray(int i) {
        return new BinderWrapper[i];
    }
}
