/*
 * Runtime exception for parcel read errors; its message is the given text followed by the parcel's
 * current data position and total size.
 */
package unnamed;

import android.os.Parcel;

import androidx.annotation.RecentlyNonNull;

public class ParcelReadException extends RuntimeException {
    public ParcelReadException(@RecentlyNonNull String message, @RecentlyNonNull Parcel parcel) {
        super(describe(message, parcel));
    }

    private static String describe(String message, Parcel parcel) {
        int position = parcel.dataPosition();
        int size = parcel.dataSize();
        // The extra 41 characters only presize the builder for the appended suffix and numbers.
        return new StringBuilder(String.valueOf(message).length() + 41).append(message).append(" Parcel: pos=").append(position).append(" size=").append(size).toString();
    }
}
