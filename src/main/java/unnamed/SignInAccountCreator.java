/*
 * Parcelable.Creator that rebuilds a SignInAccount from a parcel of tagged fields. The low 16 bits
 * of each field header give its id: 4 and 8 are strings, 7 is a GoogleSignInAccount, and any other
 * id is skipped. Fields that are absent keep their defaults: empty strings and a null account.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

public final class SignInAccountCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int firstupperHeader = ParcelReader.readHeader(parcel);
        String acceptName = "";
        GoogleSignInAccount checkPlanType = null;
        String todoTagNumber = "";
        while (parcel.dataPosition() < firstupperHeader) {
            int headerIntValue = parcel.readInt();
            // Masks off the high 16 bits, so only the field id is compared; the full header still
            // goes to the readers.
            int headerIntValue02 = headerIntValue & 65535;
            if (headerIntValue02 == 7) {
                checkPlanType = ParcelReader.readParcelable(parcel, headerIntValue, GoogleSignInAccount.CREATOR);
            } else if (headerIntValue02 == 4) {
                acceptName = ParcelReader.readString(parcel, headerIntValue);
            } else if (headerIntValue02 != 8) {
                ParcelReader.skipUnknownField(parcel, headerIntValue);
            } else {
                todoTagNumber = ParcelReader.readString(parcel, headerIntValue);
            }
        }
        ParcelReader.finishHeader(parcel, firstupperHeader);
        return new SignInAccount(acceptName, checkPlanType, todoTagNumber);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed as SignInAccount[] so callers can cast the returned array.
        return new SignInAccount[i];
    }
}
