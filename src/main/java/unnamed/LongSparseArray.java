/*
 * Maps long keys to values in two parallel arrays, with the keys sorted ascending over the first
 * size slots. A lookup binary-searches the keys. A removed entry is marked with the DELETED
 * sentinel instead of being shifted out, and gc later compacts the arrays and clears the garbage
 * flag. size() and valueAt run gc first whenever garbage is set, so their indices skip deleted
 * entries.
 */
package unnamed;

public class LongSparseArray<E> implements Cloneable {

    /**
     * Sentinel for a removed value. It is compared by identity, so no stored value can be mistaken
     * for it.
     */
    public static final Object DELETED = new Object();
    /**
     * Set when DELETED markers may sit inside the first size slots, meaning size still counts
     * them.
     */
    public boolean garbage = false;

    /**
     * Only indices below size are live. Slots past size are spare capacity.
     */
    public long[] keys;
    public Object[] values;
    public int size;


    public LongSparseArray() {
        int initialCapacity = ObjectUtils.idealSize(10);

        keys = new long[initialCapacity];
        values = new Object[initialCapacity];
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i=0; i<size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            if (garbage) { gc(); }
            long key = keys[i];
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map that holds itself as a value prints a placeholder instead of recursing without
            // end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    public void put(long key, E value) {
        boolean noKeys = size == 0;
        // A key greater than the last key is appended without a search. For keys [3, 7], putting 9
        // appends, while putting 5 or 7 goes to insert.
        boolean needsInsert = !noKeys && key <= keys[size - 1];
        if (needsInsert) {
            insert(key, value);
            return;
        }

        // Compacting first may free room and avoid growing the arrays.
        if (garbage && size >= keys.length) {
            gc();
        }

        int n = size;
        if (n >= keys.length) {
            // Old contents are copied to the same indices, so the sort order holds.
            int capacity = ObjectUtils.idealSize(n + 1);

            long[] n_keys = new long[capacity];
            Object[] n_values = new Object[capacity];

            System.arraycopy(keys, 0, n_keys, 0, keys.length);
            System.arraycopy(values, 0, n_values, 0, values.length);

            keys = n_keys;
            values = n_values;
        }

        keys[n] = key;
        values[n] = value;
        size = n + 1;
    }

    public void clear() {
        int n = size;
        // Only values are nulled, so their objects can be collected. Keys past the new size are
        // simply ignored.
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        size = 0;
        garbage = false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public LongSparseArray<E> clone() {
        LongSparseArray<E> clone = null;
        try {
            clone = (LongSparseArray<E>) super.clone();
            // The arrays are copied, so changing either map leaves the other alone. The values
            // inside them are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    public final void gc() {
        int n = size;
        int j = 0;
        long[] keys = this.keys;
        Object[] values = this.values;

        // j is the next free slot. Each live entry slides down to j, and its old slot is nulled so
        // nothing stays referenced past the new size.
        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != j) {
                    keys[j] = keys[i];
                    values[j] = val;
                    values[i] = null;
                }
                j++;
            }
        }

        garbage = false;
        size = j;
    }

    public E get(long key) {
        return get(key, null);
    }

    public E get(long key, E valueIfKeyNotFound) {
        int i = ObjectUtils.binarySearch(keys, size, key);
        // The default is returned when the key is absent or its value is DELETED. Otherwise the
        // stored value is returned.
        boolean keyIsValid = (i < 0) || (values[i] == DELETED);
        return keyIsValid ? valueIfKeyNotFound : (E) values[i];
    }

    public void insert(long key, E value) {
        int i = ObjectUtils.binarySearch(keys, size, key);
        // A non-negative index means the key is present, so its value is replaced in place.
        boolean keyNotFound = i >= 0;

        if (keyNotFound) {
            values[i] = value;
            return;
        }

        // A negative result is the complement of the insertion point. For keys [3, 7, 9],
        // inserting 5 gives ~1, so i becomes 1.
        i = ~i;
        // A deleted slot at the insertion point is reused, so no shift is needed.
        if (i < size && values[i] == DELETED) {
            keys[i] = key;
            values[i] = value;
            return;
        }

        // gc moves entries, so the insertion point is searched for again afterward.
        if (garbage && size >= keys.length) {
            gc();
            i = ~ObjectUtils.binarySearch(keys, size, key);
        }

        int n = size;
        if (n >= keys.length) {
            n += 1;
            n = ObjectUtils.idealSize(n);

            long[] n_keys = new long[n];
            Object[] n_values = new Object[n];

            System.arraycopy(keys, 0, n_keys, 0, keys.length);
            System.arraycopy(values, 0, n_values, 0, values.length);

            keys = n_keys;
            values = n_values;
        }

        // Entries from i onward move up one place. In the example above, 7 and 9 shift right and 5
        // goes into index 1.
        if (size - i != 0) {
            System.arraycopy(keys, i, keys, i + 1, size - i);
            System.arraycopy(values, i, values, i + 1, size - i);
        }

        keys[i] = key;
        values[i] = value;
        size++;
    }

    public int size() {
        // Compacting first makes the count leave out deleted entries.
        if (garbage) {
            gc();
        }

        return size;
    }

    public E valueAt(int index) {
        if (garbage) {
            gc();
        }

        return (E) values[index];
    }
}
