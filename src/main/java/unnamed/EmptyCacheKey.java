/*
 * An options value with no state of its own: a shared DEFAULT instance, a hash built from a fixed
 * nine-slot array, and an equality check that first accepts the same reference and rejects
 * anything not of this type.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;

public final class EmptyCacheKey implements Api.ApiOptions {
    @RecentlyNonNull
    public static final EmptyCacheKey DEFAULT = new EmptyCacheKey();

    @Override
            public final int hashCode() {
        // The array contents are constant, so every instance yields the same hash value.
        Object[] objArr = new Object[9];
        objArr[0] = Boolean.FALSE;
        objArr[1] = Boolean.FALSE;
        objArr[2] = null;
        objArr[3] = Boolean.FALSE;
        objArr[4] = Boolean.FALSE;
        objArr[5] = null;
        objArr[6] = null;
        objArr[7] = null;
        objArr[8] = null;
        return Arrays.hashCode(objArr);
    }

    @Override
            public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so null and objects of other types return false here.
        if (!(obj instanceof EmptyCacheKey)) {
            return false;
        }
        EmptyCacheKey key = (EmptyCacheKey) obj;
        // There are no fields, so the comparison is only SafeParcelHelpers.P over null pairs.
        return SafeParcelHelpers.P(null, null) && SafeParcelHelpers.P(null, null) && SafeParcelHelpers.P(null, null) && SafeParcelHelpers.P(null, null) && SafeParcelHelpers.P(null, null);
    }
}
