package unnamed;

/**
 * Helpers of the sparse arrays: capacities, binary search over sorted keys, and null-safe
 * equality.
 */
public final class ObjectUtils {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    /**
     * Room for at least need int keys, rounded up so the array uses a whole allocation block.
     */
    public static int capacityFor(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    /**
     * Room for at least need long keys, rounded up in the same way.
     */
    public static int idealSize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }

    private static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return need;
    }

    /**
     * The index of value among the first size keys, or, when it is absent, the complement of the
     * index where it would go.
     */
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    public static int binarySearch(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
