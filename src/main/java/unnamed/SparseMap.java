/*
 * Map from int keys to values, kept in two parallel arrays sorted by key and searched by binary
 * search. Removal is lazy: delete puts the shared DELETED marker in the value slot and sets
 * needsCompact, and compact later squeezes marked entries out. The index-based reads size, keyAt
 * and valueAt compact first so indexes count only live entries, while get just treats a marked
 * slot as absent. put appends when the key is above the current last key and otherwise falls back
 * to insert, which keeps the order.
 */
package unnamed;

public class SparseMap<E> implements Cloneable {

    /**
     * Compared by identity. Reads never hand it to callers, because get treats it as absent and
     * index reads compact it away first.
     */
    public static final Object DELETED = new Object();
    public boolean needsCompact;
    /**
     * Only the first size entries are meaningful, and their keys stay strictly ascending.
     */
    public int[] keys;
    public Object[] values;
    public int size;


    public SparseMap() {
        this(10);
    }

    /**
     * With capacity 0 the shared empty arrays are used, so the first put must grow them.
     */
    public SparseMap(int i) {
        this.needsCompact = false;
        if (i == 0) {
            this.keys = ObjectUtils.EMPTY_INT_ARRAY;
            this.values = ObjectUtils.EMPTY_OBJECT_ARRAY;
            return;
        }
        int e = ObjectUtils.capacityFor(i);
        this.keys = new int[e];
        this.values = new Object[e];
    }

    public void put(int i, E e) {
        int i2 = this.size;
        // A key not greater than the current last key needs a sorted insert. Example: with keys
        // [3, 7], put(5) or put(7) goes to insert, while put(9) appends.
        if (i2 != 0 && i <= this.keys[i2 - 1]) {
            insert(i, e);
            return;
        }
        // Compacting only when the arrays are full can free room without allocating larger arrays.
        if (this.needsCompact && this.size >= this.keys.length) {
            compact();
        }
        int i3 = this.size;
        if (i3 >= this.keys.length) {
            // Growth copies the whole old arrays, including slots past size.
            int e2 = ObjectUtils.capacityFor(i3 + 1);
            int[] iArr = new int[e2];
            Object[] objs = new Object[e2];
            int[] iArr2 = this.keys;
            System.arraycopy(iArr2, 0, iArr, 0, iArr2.length);
            Object[] objArr = this.values;
            System.arraycopy(objArr, 0, objs, 0, objArr.length);
            this.keys = iArr;
            this.values = objs;
        }
        this.keys[i3] = i;
        this.values[i3] = e;
        this.size = i3 + 1;
    }

    @Override
    public SparseMap<E> clone() {
        try {
            SparseMap<E> sparseMap = (SparseMap<E>) super.clone();
            // The arrays are cloned so the copy can change without affecting this map. The stored
            // values themselves are shared between the two.
            sparseMap.keys = (int[]) this.keys.clone();
            sparseMap.values = (Object[]) this.values.clone();
            return sparseMap;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final void compact() {
        int i = this.size;
        int[] iArr = this.keys;
        Object[] objArr = this.values;
        int i2 = 0;
        // Moves each live entry down to the next free slot i2 and nulls its old value slot.
        // Example: keys [1, 4, 6] with values [a, DELETED, b] become keys [1, 6] with values [a,
        // b], and size becomes 2.
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = objArr[i3];
            if (obj != DELETED) {
                if (i3 != i2) {
                    iArr[i2] = iArr[i3];
                    objArr[i2] = obj;
                    objArr[i3] = null;
                }
                i2++;
            }
        }
        this.needsCompact = false;
        this.size = i2;
    }


    public E get(int i) {
        return getOrDefault(i, null);
    }


    public E getOrDefault(int i, E e) {
        Object obj;
        // Searches only the first size keys. Marked entries still occupy their slots, so a hit on
        // DELETED returns the default.
        int a = ObjectUtils.binarySearch(this.keys, this.size, i);
        return (a < 0 || (obj = this.values[a]) == DELETED) ? e : (E) obj;
    }

    public int keyAt(int i) {
        if (this.needsCompact) {
            compact();
        }
        return this.keys[i];
    }

    public void insert(int i, E e) {
        int a = ObjectUtils.binarySearch(this.keys, this.size, i);
        // For an existing key the value is replaced in place, which also revives a deleted slot.
        if (a >= 0) {
            this.values[a] = e;
            return;
        }
        // Not found, so the complement of the search result gives the insertion index, where the
        // first greater key sits. If that slot is marked deleted it is reused without shifting;
        // order still holds because the new key lies between its neighbours.
        int i2 = ~a;
        if (i2 < this.size && this.values[i2] == DELETED) {
            this.keys[i2] = i;
            this.values[i2] = e;
            return;
        }
        if (this.needsCompact && this.size >= this.keys.length) {
            compact();
            // Compacting moves entries, so the insertion index must be recomputed.
            i2 = ~ObjectUtils.binarySearch(this.keys, this.size, i);
        }
        int i3 = this.size;
        if (i3 >= this.keys.length) {
            int i4 = i3 + 1;
            int e2 = ObjectUtils.capacityFor(i4);
            int[] iArr = new int[e2];
            Object[] objArr = new Object[e2];
            int[] iArr2 = this.keys;
            System.arraycopy(iArr2, 0, iArr, 0, iArr2.length);
            Object[] objArr2 = this.values;
            System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
            this.keys = iArr;
            this.values = objArr;
        }
        int i5 = this.size;
        // Shifts the entries from i2 onward up by one to open the slot. Capacity was ensured just
        // above.
        if (i5 - i2 != 0) {
            int[] iArr3 = this.keys;
            System.arraycopy(iArr3, i2, iArr3, i2 + 1, i5 - i2);
            Object[] objArr3 = this.values;
            System.arraycopy(objArr3, i2, objArr3, i2 + 1, this.size - i2);
        }
        this.keys[i2] = i;
        this.values[i2] = e;
        this.size++;
    }

    /**
     * Marks the entry instead of removing it. Deleting a missing or already deleted key changes
     * nothing.
     */
    public void delete(int i) {
        int a = ObjectUtils.binarySearch(this.keys, this.size, i);
        if (a >= 0) {
            Object[] objArr = this.values;
            Object obj = objArr[a];
            Object obj2 = DELETED;
            if (obj != obj2) {
                objArr[a] = obj2;
                this.needsCompact = true;
            }
        }
    }

    public int size() {
        if (this.needsCompact) {
            compact();
        }
        return this.size;
    }

    public E valueAt(int i) {
        if (this.needsCompact) {
            compact();
        }
        return (E) this.values[i];
    }

    @Override
    public String toString() {
        // size() compacts first, so the loop sees no marked entries and keyAt and valueAt have
        // nothing left to compact.
        if (size() <= 0) {
            return "{}";
        }
        // The product only presizes the builder; longer output still grows it.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            E valueAt = valueAt(i);
            // A map stored as one of its own values prints as (this Map), which avoids endless
            // recursion through toString.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
