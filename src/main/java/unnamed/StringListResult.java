/*
 * Carries a list of strings and one text across a Parcel in the SafeParcelable layout.
 * writeToParcel writes the fields, and CREATOR is the Parcelable entry point for rebuilding an
 * instance on the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** A list of strings and a text; fields 1 and 2 in the parcel. */
public final class StringListResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringListResult> CREATOR = new ListStringParcelCreator();
    public final List<String> strings;
    public final String text;

    public StringListResult(List<String> strings, String text) {
        this.strings = strings;
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a header and returns its position. finishObjectHeader must
        // close it after all fields are written, so the reader knows where the object ends.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The false argument means a null list writes no field at all, so the reader finds field 1
        // absent rather than a null marker.
        SafeParcelWriter.writeStringList(parcel, 1, strings, false);
        SafeParcelWriter.writeString(parcel, 2, text, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
