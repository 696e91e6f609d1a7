/*
 * Holds one user record of strings, timestamps, counters and flags as an immutable
 * AbstractSafeParcelable and writes it to a Parcel under numbered fields. The two constructors
 * take the same values in different parameter orders. The first passes tokenId to
 * SafeParcelHelpers.l and turns an empty displayName into null, while the second stores every
 * argument as given. writeToParcel brackets all fields between the position returned by
 * SafeParcelHelpers.c and a final I1 call on that position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableUserData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableUserData> CREATOR = new ParcelCreator();
    public final long sequence;
    public final String tokenId;
    public final String displayName;
    public final String email;
    public final long expiresAt;
    public final String photoUrl;
    public final long startTime;
    public final long endTime;
    public final String title;
    public final boolean enabled;
    public final boolean active;
    public final String locale;
    public final long createdAt;
    public final long updatedAt;
    public final int count;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final String subtitle;
    public final Boolean flagNullable;
    public final List<String> tags;
    public final String extraOne;
    public final String extraTwo;

    /**
     * expiresAt is the fourth parameter here, right after email, while the other constructor takes
     * it tenth, after active; since both are long values next to other longs, callers must match
     * arguments by position with care.
     */
    public ParcelableUserData(String tokenId, String displayName, String email, long expiresAt, String photoUrl, long startTime, long endTime, String title, boolean enabled, boolean active, String locale, long createdAt, long updatedAt, int count, boolean flagOne, boolean flagTwo, String subtitle, Boolean flagNullable, long sequence, List<String> tags, String extraOne, String extraTwo) {
        SafeParcelHelpers.l(tokenId);
        this.tokenId = tokenId;
        // Keeps displayName only when TextUtils.isEmpty is false, so null and "" both become null
        // while "Ann" stays "Ann".
        this.displayName = true != TextUtils.isEmpty(displayName) ? displayName : null;
        this.email = email;
        this.expiresAt = expiresAt;
        this.photoUrl = photoUrl;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.enabled = enabled;
        this.active = active;
        this.locale = locale;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.count = count;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.subtitle = subtitle;
        this.flagNullable = flagNullable;
        this.sequence = sequence;
        this.tags = tags;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelableFlags) {
        int headerPosition = SafeParcelHelpers.c(parcel);
        SafeParcelHelpers.l1(parcel, 2, this.tokenId, false);
        SafeParcelHelpers.l1(parcel, 3, this.displayName, false);
        SafeParcelHelpers.l1(parcel, 4, this.email, false);
        SafeParcelHelpers.l1(parcel, 5, this.photoUrl, false);
        SafeParcelHelpers.j1(parcel, 6, this.startTime);
        SafeParcelHelpers.j1(parcel, 7, this.endTime);
        SafeParcelHelpers.l1(parcel, 8, this.title, false);
        SafeParcelHelpers.c1(parcel, 9, this.enabled);
        SafeParcelHelpers.c1(parcel, 10, this.active);
        SafeParcelHelpers.j1(parcel, 11, this.expiresAt);
        SafeParcelHelpers.l1(parcel, 12, this.locale, false);
        SafeParcelHelpers.j1(parcel, 13, this.createdAt);
        SafeParcelHelpers.j1(parcel, 14, this.updatedAt);
        SafeParcelHelpers.i1(parcel, 15, this.count);
        SafeParcelHelpers.c1(parcel, 16, this.flagOne);
        SafeParcelHelpers.c1(parcel, 18, this.flagTwo);
        SafeParcelHelpers.l1(parcel, 19, this.subtitle, false);
        // Field 21 is written only when flagNullable is set, as an int of 1 for true or 0 for
        // false after the D1 call. A null value leaves field 21 out of the parcel entirely.
        Boolean flagNullable = this.flagNullable;
        if (flagNullable != null) {
            SafeParcelHelpers.D1(parcel, 21, 4);
            parcel.writeInt(flagNullable.booleanValue() ? 1 : 0);
        }
        SafeParcelHelpers.j1(parcel, 22, this.sequence);
        // The tag list is written only when it is non-null, between the position that p1 returns
        // for field 23 and the I1 call that receives that position.
        List<String> list = this.tags;
        if (list != null) {
            int listPosition = SafeParcelHelpers.p1(parcel, 23);
            parcel.writeStringList(list);
            SafeParcelHelpers.I1(parcel, listPosition);
        }
        SafeParcelHelpers.l1(parcel, 24, this.extraOne, false);
        SafeParcelHelpers.l1(parcel, 25, this.extraTwo, false);
        // Closes the outer bracket with the position taken at the start, after every field has
        // been written.
        SafeParcelHelpers.I1(parcel, headerPosition);
    }

    /**
     * Stores every argument unchanged, with no SafeParcelHelpers.l call on tokenId and no
     * empty-to-null step for displayName, so an empty displayName stays "" in this path.
     */
    public ParcelableUserData(String tokenId, String displayName, String email, String photoUrl, long startTime, long endTime, String title, boolean enabled, boolean active,
                              long expiresAt, String locale, long createdAt, long updatedAt, int count, boolean flagOne, boolean flagTwo, String subtitle, Boolean flagNullable, long sequence, List<String> tags, String extraOne, String extraTwo) {

        this.tokenId = tokenId;
        this.displayName = displayName;
        this.email = email;
        this.expiresAt = expiresAt;
        this.photoUrl = photoUrl;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.enabled = enabled;
        this.active = active;
        this.locale = locale;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.count = count;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.subtitle = subtitle;
        this.flagNullable = flagNullable;
        this.sequence = sequence;
        this.tags = tags;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }
}
