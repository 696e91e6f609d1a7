/*
 * Parcelable value that is handed to the remote sign-in button factory. Its four values are
 * written as one safe-parcel object whose header records its size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Size, colour scheme and scopes of a sign-in button; fields 1 to 4 in the parcel. */
public final class SignInButtonConfig extends AbstractSafeParcelable {
    /**
     * Reading is done by AccountRequestCreator, which must use the same field ids that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<SignInButtonConfig> CREATOR = new AccountRequestCreator();
    public final int versionCode;
    public final int buttonSize;
    public final int colorScheme;
    public final Scope[] scopes;

    public SignInButtonConfig(int versionCode, int buttonSize, int colorScheme, Scope[] scopes) {
        this.versionCode = versionCode;
        this.buttonSize = buttonSize;
        this.colorScheme = colorScheme;
        this.scopes = scopes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs this start position to fill in the object's total size, so
        // every field write must sit between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeInt(parcel, 2, buttonSize);
        SafeParcelWriter.writeInt(parcel, 3, colorScheme);
        // The final false means a null scopes array is left out rather than written as a null
        // field.
        SafeParcelWriter.writeTypedArray(parcel, 4, scopes, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
