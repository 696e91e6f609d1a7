/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as a sequence of tagged fields.
 * GmsHelpers.readHeader yields the position where the object ends. The loop then reads one field
 * header at a time and dispatches on its id, and the collected values go to the
 * GoogleSignInAccount constructor once the end is reached. Fields absent from the parcel keep
 * their defaults: null for objects, and 0 for versionCode and expirationTime.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = GmsHelpers.readHeader(parcel);
        int versionCode = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        long expirationTime = 0;
        // Reads until the object's end position, so fields may arrive in any order. Each helper
        // receives the header and advances past its own field.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header select the field; the full header still goes to
            // the helper.
            switch (65535 & readInt) {
                case 1:
                    versionCode = GmsHelpers.readIntValue(parcel, readInt);
                    break;
                case 2:
                    id = GmsHelpers.readString(parcel, readInt);
                    break;
                case 3:
                    idToken = GmsHelpers.readString(parcel, readInt);
                    break;
                case 4:
                    email = GmsHelpers.readString(parcel, readInt);
                    break;
                case 5:
                    displayName = GmsHelpers.readString(parcel, readInt);
                    break;
                case 6:
                    photoUrl = GmsHelpers.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = GmsHelpers.readString(parcel, readInt);
                    break;
                case 8:
                    expirationTime = GmsHelpers.readLongValue(parcel, readInt);
                    break;
                case 9:
                    obfuscatedIdentifier = GmsHelpers.readString(parcel, readInt);
                    break;
                case 10:
                    grantedScopes = GmsHelpers.readTypedList(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    givenName = GmsHelpers.readString(parcel, readInt);
                    break;
                case 12:
                    familyName = GmsHelpers.readString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so parcels carrying extra
                    // fields still load.
                    GmsHelpers.skipField(parcel, readInt);
                    break;
            }
        }
        // Called with the end position after the loop has consumed every field.
        GmsHelpers.finishHeader(parcel, end);
        // Argument order differs from the case numbering: expirationTime, which is field 8,
        // follows serverAuthCode here.
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
