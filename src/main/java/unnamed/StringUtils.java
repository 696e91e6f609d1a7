package unnamed;

import java.util.BitSet;

/** Text and bit-set helpers of the audience filters. */
public final class StringUtils {

    /** Whether the text is a number: an optional minus and digits with at most one dot. */
    public static boolean z(String text) {
        return text != null && text.matches("-?\\d+(\\.\\d+)?") && text.length() <= 310;
    }

    /** The bits as 64-bit words, lowest first. */
    public static java.util.List<Long> B(BitSet bits) {
        long[] words = bits.toLongArray();
        java.util.List<Long> list = new java.util.ArrayList<>(words.length);
        for (long word : words) {
            list.add(word);
        }
        return list;
    }
}
