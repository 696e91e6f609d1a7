package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filters of the profile's name and city fields: only letters and spaces are typed in.
 */
public class TextFilters {

    public static InputFilter[] createFilters() {
        return new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetter(c) || Character.isSpaceChar(c)) {
                        kept.append(c);
                    }
                }
                // null keeps the typed text as it is.
                return kept.length() == end - start ? null : kept;
            }
        }};
    }
}
