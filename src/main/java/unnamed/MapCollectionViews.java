package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * This class provides generic methods for accessing and manipulating the contents of a Map
 * in a standard Collection API like manner.
 * It works in conjuction with the various abstract methods provided by the underlying
 * data structure.
 *
 * @param <K> the type of the key used in the Map
 * @param <V> the type of the value used in the Map
 */
public abstract class MapCollectionViews<K, V> {
    /**
     * Fields for the EntrySetView, KeySetView and ValuesView of this map.
     */
    public EntrySetView entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    /**
     * Compares a Set with another object.
     *
     * @param s1
     *     The Set against which to compare some object
     * @param obj
     *     The object with which to compare the Set
     *
     * @return {@code true} if the Set equals the object
     */
    public static <T> boolean setEquals(Set<T> s1, Object obj) {
        // The same instance is always equal to itself, so the size and containment checks are
        // skipped.
        if(s1 == obj) {
            return true;
        } else if(!(obj instanceof Set)) {
            return false;
        } else {
            Set<?> s2 = (Set<?>) obj;

            // Equal sizes plus s1 containing every element of s2 is enough, because a set holds no
            // duplicates.
            try {
                return s1.size() == s2.size() && s1.containsAll(s2);
            }
            catch(NullPointerException | ClassCastException ex) {
                return false;
            }
        }
    }

    /**
     * Utility method that removes all keys in a Map that are not in a Collection
     *
     * @param map
     *     The Map to remove keys from
     * @param collection
     *     The Collection object with which to test against the Map
     *
     * @return {@code true} if at least one key was removed
     */
    public static <K,V> boolean removeKeysNotIn(Map<K,V> map, Collection<?> collection) {
        int oldSize = map.size();
        // Removing through the key set iterator deletes the whole entry from the map.
        Iterator<K> it = map.keySet().iterator();

        // Remove all keys in the Map not in the Collection
        while(it.hasNext()) {
            if(!collection.contains(it.next())) {
                it.remove();
            }
        }

        // Check for change
        return oldSize != map.size();
    }

    /**
     * Provides access to the Map being wrapped through this class.
     *
     * @return This object represented as a {@code Map}
     */
    public abstract Map<K, V> colGetMap();

    /**
     * Returns the key (column 0) or the value (column 1) stored at the given index.
     * Use {@code colGetSize} to find the number of such entries.
     */
    public abstract Object colGetValue(int index, int column);

    /**
     * Gets the number of objects in this Map.
     *
     * @return The number of objects in this Map
     */
    public abstract int colGetSize();

    /**
     * Removes all key-value pairs from this Map.
     */
    public abstract void clearMap();

    /**
     * Finds the index of where a key exists in this Map.
     *
     * @param key
     *     The object being searched for
     *
     * @return The index of the object or a negative number if not found in the Map
     */
    public abstract int colIndexOfKey(Object key);

    /**
     * Finds the index of where a value exists in this Map.
     *
     * @param value
     *     The object being searched for
     *
     * @return The index of the object or a negative number if not found in the Map
     */
    public abstract int colIndexOfValue(Object value);

    /**
     * Adds an object to the Map being wrapped through this class.
     *
     * @param key
     *     The key of the object being added
     * @param value
     *     The value of the object being added
     */
    public abstract void colPut(K key, V value);

    /**
     * Removes an object from the Map.
     *
     * @param index
     *     The index location in the Map with which to locate the object
     */
    public abstract void colRemoveAt(int index);

    /**
     * Sets the value for an object in the Map being wrapped through this class.
     *
     * @param index
     *     The index of the entry being changed
     * @param value
     *     The new value
     *
     * @return The previous value that had been in the Map
     */
    public abstract V colSetValue(int index, V value);

    /**
     * Return an Object array containing all elements in this Map from the given column.
     */
    public Object[] colToArray(int offset) {
        final int size = this.colGetSize();
        Object[] result = new Object[size];

        for(int i = 0; i < size; i++) {
            result[i] = this.colGetValue(i, offset);
        }

        return result;
    }

    /**
     * Return a typed array containing all elements in this Map from the given column.
     */
    public <T> T[] colToTypedArray(T[] result, int offset) {
        final int size = this.colGetSize();
        // A too-small array is replaced by a new one with the same component type and exactly size
        // slots. The caller's array is then left unchanged.
        if(result.length < size) {
            @SuppressWarnings("unchecked")
            T[] replacementArray = (T[]) Array.newInstance(result.getClass().getComponentType(), size);
            result = replacementArray;
        }

        // Copy all data to result of same type
        for(int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            T entry = (T) this.colGetValue(i, offset);
            result[i] = entry;
        }

        // Additional requirement to set one past length to null if there is room
        if(result.length > size) {
            result[size] = null;
        }

        return result;
    }

    /**
     * Used for containment operations on the contents of this Map through an associated
     * implementation of the {@code Map} object.
     *
     * This class is set to return {@code Map.Entry} objects.
     */
    public final class EntrySetView implements Set<Map.Entry<K,V>> {
        /**
         * Not supported.
         */
        @Override
        public boolean add(Map.Entry<K, V> object) {
            // Unsupported
            throw new UnsupportedOperationException();
        }

        /**
         * Adds a Collection of Map.Entry objects to the underlying Map.
         *
         * @return {@code true} if the size of the Map changed
         */
        @Override
        public boolean addAll(Collection<? extends Map.Entry<K, V>> coll) {
            // Returns true only when the entry count grows. Putting a new value for an existing
            // key changes the map but reports false.
            int oldSize = colGetSize();

            for(Map.Entry<K,V> obj : coll) {
                colPut(obj.getKey(), obj.getValue());
            }

            return oldSize != colGetSize();
        }

        /**
         * Clears all elements from the underlying collection.
         */
        @Override
        public void clear() {
            clearMap();
        }

        /**
         * Checks to see if an element is contained in the underlying collection.
         *
         * @return {@code true} if the element is present
         */
        @Override
        public boolean contains(Object obj) {
            // Only allow Map.Entry objects
            if (!(obj instanceof Map.Entry)) {
                // Wrong type of obj
                return false;
            }

            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
            // An entry is contained only when its key is present and the stored value at that
            // index is equal.
            int index = colIndexOfKey(entry.getKey());
            if(index < 0) {
                // Key is not in the Map
                return false;
            }

            // Verify that values are equal
            return ObjectUtils.equal(colGetValue(index, 1), entry.getValue());
        }

        /**
         * Checks to see if a Collection is contained in this Set.
         *
         * @return {@code true} if all elements in the Collection are present
         */
        @Override
        public boolean containsAll(Collection<?> coll) {
            Iterator<?> i = coll.iterator();

            while(i.hasNext()) {
                if(!contains(i.next())) {
                    return false;
                }
            }

            return true;
        }

        /**
         * @return {@code true} if the two Sets are equal
         */
        @Override
        public boolean equals(Object obj) {
            return MapCollectionViews.setEquals(this, obj);
        }

        /**
         * @return The hashcode for this object
         */
        @Override
        public int hashCode() {
            // Sums key-hash XOR value-hash per entry, the Map.Entry hash rule. The result is
            // therefore independent of order and agrees with other Set implementations holding
            // equal entries.
            int h = 0;

            int i = colGetSize() - 1;
            while(i >= 0) {
                Object key = colGetValue(i, 0);
                Object val = colGetValue(i, 1);

                h += (key == null ? 0 : key.hashCode()) ^ (val == null ? 0 : val.hashCode());
                i--;
            }

            return h;
        }

        @Override
        public boolean isEmpty() {
            return colGetSize() == 0;
        }

        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new MapEntryIterator();
        }

        /**
         * Not supported.
         */
        @Override
        public boolean remove(Object object) {
            // Unsupported
            throw new UnsupportedOperationException();
        }

        /**
         * Not supported.
         */
        @Override
        public boolean removeAll(Collection<?> coll) {
            // Unsupported
            throw new UnsupportedOperationException();
        }

        /**
         * Not supported.
         */
        @Override
        public boolean retainAll(Collection<?> coll) {
            // Unsupported
            throw new UnsupportedOperationException();
        }

        /**
         * Gets the size of the underlying Set
         */
        @Override
        public int size() {
            return colGetSize();
        }

        /**
         * For implementing {@code Collection}; not supported
         */
        @Override
        public Object[] toArray() {
            // Unsupported
            throw new UnsupportedOperationException();
        }

        /**
         * For implementing {@code Collection}; not supported
         */
        @Override
        public <T> T[] toArray(T[] array) {
            // Unsupported
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Used to retrieve an Iterator from an underlying Map in order to traverse the elements.
     *
     * @param <T> the type of the element being returned through this Iterator
     */
    public final class ColumnIterator<T> implements Iterator<T> {
        /** The column associated with this iterator */
        public final int offset;

        /** Set to {@code true} after {@code next()} until the element is removed */
        public boolean canRemove = false;

        /** Field to tell the location of the next element to retrieve through the iterator */
        public int index;

        /** The number of elements this iterator can traverse */
        public int size;

        /**
         * The size is read once here; only this iterator's own remove() adjusts it.
         */
        public ColumnIterator(int offset) {
            this.offset = offset;
            size = colGetSize();
        }

        @Override
        public boolean hasNext() {
            return index < size;
        }

        @Override
        public T next() {
            if(!hasNext()) {
                throw new NoSuchElementException();
            }

            Object result = colGetValue(index, offset);
            index++;
            canRemove = true;

            @SuppressWarnings("unchecked")
            T convertedResult = (T) result;

            return convertedResult;
        }

        @Override
        public void remove() {
            if(!canRemove) {
                throw new IllegalStateException();
            }

            // Steps back so the entry that moves into the removed slot is returned next. After
            // next() returns index 2, index is 3; remove() deletes 2, and the old index 3 entry is
            // read next. This relies on colRemoveAt shifting later entries down by one.
            --index;
            --size;
            // Cleared so that a second remove() without a new next() throws.
            canRemove = false;
            colRemoveAt(index);
        }
    }

    /**
     * Iterator over the entries of the underlying Map that also serves as the
     * {@code Map.Entry} of the current element.
     */
    public final class MapEntryIterator implements Iterator<Map.Entry<K,V>>, Map.Entry<K,V> {
        /** Index of the last element that can be traversed */
        public int lastIndex;

        /** The location of the Map entry that was most recently traversed */
        public int index;

        /** Set to {@code true} if the current element has been retrieved and not removed */
        public boolean canRemove = false;

        /**
         * Starting at -1 means the first next() lands on index 0. With 3 entries, lastIndex is 2
         * and next() visits 0, 1, 2.
         */
        public MapEntryIterator() {
            lastIndex = colGetSize() - 1;
            index = -1;
        }

        @Override
        public boolean hasNext() {
            return index < lastIndex;
        }

        @Override
        public Map.Entry<K,V> next() {
            if(!hasNext()) {
                throw new NoSuchElementException();
            }

            // The iterator is returned as the entry itself. A caller holding it sees the key and
            // value of whatever index the iterator has moved to.
            index++;
            canRemove = true;
            // MapEntryIterator object acts as Map.Entry
            return this;
        }

        @Override
        public void remove() {
            if(!canRemove) {
                throw new IllegalStateException();
            }

            colRemoveAt(index);
            // Both bounds shrink so the shifted entry is visited next and iteration still stops at
            // the new last index.
            index--;
            lastIndex--;
            canRemove = false;
        }

        @Override
        public K getKey() {
            // Entry access is valid only between next() and remove(), while index points at a live
            // entry.
            if(!canRemove) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }

            @SuppressWarnings("unchecked")
            K result = (K) colGetValue(index, 0);
            return result;
        }

        @Override
        public V getValue() {
            if(!canRemove) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }

            @SuppressWarnings("unchecked")
            V result = (V) colGetValue(index, 1);
            return result;
        }

        @Override
        public String toString() {
            return this.getKey() + "=" + this.getValue();
        }

        @Override
        public boolean equals(Object object) {
            if(!canRemove) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }

            boolean result = false;

            if(object instanceof Map.Entry) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
                // Key and value must be equal
                result = ObjectUtils.equal(entry.getKey(), colGetValue(index, 0)) && ObjectUtils.equal(entry.getValue(), colGetValue(index, 1));
            }

            return result;
        }

        @Override
        public int hashCode() {
            if(!canRemove) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }

            Object key = colGetValue(index, 0);
            Object val = colGetValue(index, 1);

            return (key == null ? 0 : key.hashCode()) ^ (val == null ? 0 : val.hashCode());
        }

        @Override
        public V setValue(V object) {
            if(!canRemove) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }

            // Writes through to the underlying map at the current index.
            return colSetValue(index, object);
        }
    }

    /**
     * Used for containment operations on the contents of an implementation of the
     * {@code Map} object.
     *
     * This class is set to return the keys within a Map.
     */
    public final class KeySetView implements Set<K> {
        @Override
        public boolean add(K object) {
            // Unsupported
            throw new UnsupportedOperationException();
        }

        /**
         * Not supported.
         */
        @Override
        public boolean addAll(Collection<? extends K> coll) {
            // Unsupported
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            clearMap();
        }

        @Override
        public boolean contains(Object object) {
            return colIndexOfKey(object) >= 0;
        }

        /**
         * Checks that every element of a Collection is a key of the underlying Map.
         *
         * @return {@code true} if all elements of the Collection are keys of the Map
         */
        @Override
        public boolean containsAll(Collection<?> coll) {
            // Goes through the Map returned by colGetMap, whereas contains() uses colIndexOfKey
            // directly.
            Map<K,V> map = colGetMap();

            Iterator<?> it = coll.iterator();
            while(it.hasNext()) {
                if(!map.containsKey(it.next())) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public boolean equals(Object obj) {
            return MapCollectionViews.setEquals(this, obj);
        }

        @Override
        public int hashCode() {
            // Sum of key hashes, matching the Set hash rule, so the result does not depend on
            // order.
            int h = 0;

            int i = colGetSize() - 1;
            while(i >= 0) {
                Object obj = colGetValue(i, 0);
                h += obj == null ? 0 : obj.hashCode();
                i--;
            }

            return h;
        }

        @Override
        public boolean isEmpty() {
            return colGetSize() == 0;
        }

        @Override
        public Iterator<K> iterator() {
            return new ColumnIterator<>(0);
        }

        /**
         * Removes the specified object from the underlying Map
         *
         * @return {@code true} if the object was removed
         */
        @Override
        public boolean remove(Object object) {
            int index = colIndexOfKey(object);
            if(index >= 0) {
                colRemoveAt(index);
                return true;
            }
            return false;
        }

        /**
         * Removes every key in the Collection from the underlying Map.
         *
         * @return {@code true} if the Set is modified
         */
        @Override
        public boolean removeAll(Collection<?> coll) {
            // Removes through the wrapped Map; the change is detected by comparing sizes.
            Map<K,V> map = colGetMap();
            int oldSize = map.size();

            for(Object obj : coll) {
                map.remove(obj);
            }

            return oldSize != map.size();
        }

        /**
         * For implementing {@code Collection}
         *
         * @return {@code true} if the Set is modified
         */
        @Override
        public boolean retainAll(Collection<?> coll) {
            return removeKeysNotIn(colGetMap(), coll);
        }

        @Override
        public int size() {
            return colGetSize();
        }

        @Override
        public Object[] toArray() {
            return colToArray(0);
        }

        @Override
        public <T> T[] toArray(T[] array) {
            return colToTypedArray(array, 0);
        }
    }

    /**
     * Used for containment operations on the contents of an implementation of the
     * {@code Map} object.
     *
     * This class is set to return the values within a Map.
     */
    public final class ValuesView implements Collection<V> {
        @Override
        public boolean add(V object) {
            // Unsupported
            throw new UnsupportedOperationException();
        }

        /**
         * Not supported.
         */
        @Override
        public boolean addAll(Collection<? extends V> coll) {
            // Unsupported
            throw new UnsupportedOperationException();
        }

        /**
         * Clears all elements from the underlying Map.
         */
        @Override
        public void clear() {
            clearMap();
        }

        /**
         * Checks to see if a value is contained in the underlying Map.
         *
         * @return {@code true} if the element is present
         */
        @Override
        public boolean contains(Object object) {
            return colIndexOfValue(object) >= 0;
        }

        /**
         * Checks to see if a Collection is contained in this view.
         *
         * @return {@code true} if all elements in the Collection are present
         */
        @Override
        public boolean containsAll(Collection<?> coll) {
            Iterator<?> it = coll.iterator();
            while(it.hasNext()) {
                if(!contains(it.next())) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean isEmpty() {
            return colGetSize() == 0;
        }

        @Override
        public Iterator<V> iterator() {
            return new ColumnIterator<>(1);
        }

        /**
         * Removes the specified value from the underlying Map
         *
         * @return {@code true} if the value was removed
         */
        @Override
        public boolean remove(Object object) {
            // Removes only the entry at the index colIndexOfValue returns, even when several keys
            // share this value.
            int index = colIndexOfValue(object);
            if(index >= 0) {
                colRemoveAt(index);
                return true;
            }
            return false;
        }

        /**
         * For implementing {@code Collection}
         *
         * @return {@code true} if the view is modified
         */
        @Override
        public boolean removeAll(Collection<?> coll) {
            int size = colGetSize();
            boolean modified = false;

            // Remove all elements in the Map that are in the Collection
            for(int i = 0; i < size; i++) {
                if(coll.contains(colGetValue(i, 1))) {
                    // After removing, i and size step back so the entry shifted into slot i is
                    // tested too. Every entry with a matching value is removed, not just the
                    // first.
                    colRemoveAt(i);
                    i--;
                    size--;
                    modified = true;
                }
            }

            return modified;
        }

        /**
         * For implementing {@code Collection}
         *
         * @return {@code true} if the view is modified
         */
        @Override
        public boolean retainAll(Collection<?> coll) {
            int size = colGetSize();
            boolean modified = false;

            // Remove all elements not in the Collection
            for(int i = 0; i < size; i++) {
                if(!coll.contains(colGetValue(i, 1))) {
                    // Same step-back as removeAll, so adjacent non-matching entries are not
                    // skipped.
                    colRemoveAt(i);
                    i--;
                    size--;
                    modified = true;
                }
            }

            return modified;
        }

        @Override
        public int size() {
            return colGetSize();
        }

        @Override
        public Object[] toArray() {
            return colToArray(1);
        }

        @Override
        public <T> T[] toArray(T[] array) {
            return colToTypedArray(array, 1);
        }
    }
}
