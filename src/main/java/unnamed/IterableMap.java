/*
 * Keeps key-value pairs in a doubly linked list of Node entries in insertion order, and finds keys
 * by a linear scan. Iterators made by iterator() and forwardIterator() are registered in a weak
 * map. remove() tells each registered iterator about the node before unlinking it, so the iterator
 * can step past it while the list changes. iterator() walks from head to tail, and equals,
 * hashCode and toString use that order. No method replaces a value: putIfAbsent keeps the first
 * value for a key, and Node.setValue throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * A list entry; next and prev are null at the ends of the list and are cleared once the node
     * is removed.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {

        public Node<K, V> next;

        public Node<K, V> prev;

        public final K key;

        public final V value;

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        /**
         * Equal only to another Node whose key and value are both equal; the links are not
         * compared.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            return key.equals(node.key) && value.equals(node.value);
        }

        @Override
        public int hashCode() {
            // Follows Map.Entry's key-xor-value rule, and IterableMap.hashCode sums these values.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    public Node<K, V> head;

    public Node<K, V> tail;

    /**
     * Weak keys let an iterator the caller has dropped be collected and leave this map; the
     * Boolean value is never read.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();

    public interface RemovalListener<K, V> {
        void onRemoved(Node<K, V> node);
    }

    /**
     * Walks from head to tail; atStart means the next call to next() starts at head, and it is set
     * again after the first node is removed so iteration resumes at the new head.
     */
    public class ForwardIterator implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {

        public Node<K, V> current;
        public boolean atStart = true;

        @Override
        public boolean hasNext() {
            if (atStart) {
                return head != null;
            }
            return current != null && current.next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (atStart) {
                current = head;
                atStart = false;
            } else {
                current = current != null ? current.next : null;
            }

            return current;
        }

        @Override
        public void onRemoved(Node<K, V> node) {
            // This runs before the node is unlinked, so current.prev is still valid; stepping back
            // to it makes the following next() land on the removed node's successor.
            if (node == current) {
                current = current.prev;
                if (current == null) {
                    atStart = true;
                }
            }
        }
    }

    /**
     * Walks from end toward cursor: next() returns end, then moves end one step with prevNode, and
     * stops once the node it returned was cursor; the subclasses only choose the direction.
     */
    public static abstract class IteratorBase<K, V> implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {

        public Node<K, V> end;
        public Node<K, V> cursor;

        public IteratorBase(Node<K, V> end, Node<K, V> cursor) {
            this.cursor = cursor;
            this.end = end;
        }

        @Override
        public boolean hasNext() {
            return end != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            Node<K, V> result = end;
            end = (end != cursor && cursor != null) ? prevNode(end) : null;
            return result;
        }

        @Override
        public void onRemoved(Node<K, V> node) {
            // Example: iterator() over A, B, C after next() has returned A (end B, cursor C).
            // Removing C moves cursor to B, so the next call returns B and iteration stops.
            if (cursor == node && node == end) {
                cursor = end = null;
            }
            if (cursor == node) {
                cursor = nextNode(cursor);
            }
            if (end == node) {
                end = end != cursor && cursor != null ? prevNode(end) : null;
            }
        }

        public abstract Node<K, V> prevNode(Node<K, V> end);

        public abstract Node<K, V> nextNode(Node<K, V> cursor);
    }

    /**
     * Moves end along prev links and pulls cursor back along next links.
     */
    public static class AscendingIterator<K, V> extends IteratorBase<K, V> {

        public AscendingIterator(Node<K, V> end, Node<K, V> cursor) {
            super(end, cursor);
        }

        @Override
        public Node<K, V> prevNode(Node<K, V> end) {
            return end.prev;
        }

        @Override
        public Node<K, V> nextNode(Node<K, V> cursor) {
            return cursor.next;
        }
    }

    public static class DescendingIterator<K, V> extends IteratorBase<K, V> {

        public DescendingIterator(Node<K, V> end, Node<K, V> cursor) {
            super(end, cursor);
        }

        @Override
        public Node<K, V> prevNode(Node<K, V> end) {
            return end.next;
        }

        @Override
        public Node<K, V> nextNode(Node<K, V> cursor) {
            return cursor.prev;
        }
    }

    public int size = 0;

    /**
     * Linear scan from head that uses the stored key's equals; returns null when no key matches.
     */
    public Node<K, V> findNode(K key) {
        for (Node<K, V> node = head; node != null; node = node.next) {
            if (node.key.equals(key)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Links a new node after tail without checking whether the key is already present; putIfAbsent
     * does that check.
     */
    public Node<K, V> appendNode(K key, V value) {
        Node<K, V> node = new Node<>(key, value);
        size++;

        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
            node.prev = tail;
        }
        tail = node;
        return node;
    }

    /**
     * When the key is present, returns its value and leaves the entry in place; otherwise appends
     * the pair and returns null.
     */
    public V putIfAbsent(K key, V value) {
        Node<K, V> node = findNode(key);
        if (node != null) {
            return node.value;
        }
        appendNode(key, value);
        return null;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {

        Iterator<Map.Entry<K, V>> iterator = new DescendingIterator<>(head, tail);
        iterators.put((RemovalListener<K, V>) iterator, false);
        return iterator;
    }

    public ForwardIterator forwardIterator() {
        ForwardIterator iterator = new ForwardIterator();
        iterators.put(iterator, false);
        return iterator;
    }

    public V remove(K key) {
        Node<K, V> toRemove = findNode(key);
        if (toRemove == null) {
            return null;
        }
        size--;
        // Listeners run before the unlinking below, because their onRemoved code reads prev and
        // next of the node.
        if (!iterators.isEmpty()) {
            for (RemovalListener<K, V> listener : iterators.keySet()) {
                listener.onRemoved(toRemove);
            }
        }
        if (toRemove.prev != null) {
            toRemove.prev.next = toRemove.next;
        } else {
            head = toRemove.next;
        }
        if (toRemove.next != null) {
            toRemove.next.prev = toRemove.prev;
        } else {
            tail = toRemove.prev;
        }

        toRemove.next = null;
        toRemove.prev = null;

        return toRemove.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableMap)) {
            return false;
        }
        IterableMap that = (IterableMap) obj;
        // Entries are compared in iteration order, so two maps with the same pairs in a different
        // insertion order are not equal, although their hashCode sums match.
        if (this.size != that.size) {
            return false;
        }

        Iterator<Map.Entry<K, V>> thisIt = this.iterator();
        Iterator<Map.Entry<K, V>> thatIt = that.iterator();
        while (thisIt.hasNext() && thatIt.hasNext()) {
            Map.Entry<K, V> t1 = thisIt.next();
            Object t2 = thatIt.next();
            boolean nullMismatch = t1 == null && t2 != null;
            boolean notEqual = t1 != null && !(t1.equals(t2));
            if (nullMismatch || notEqual) {
                return false;
            }
        }

        return !(thisIt.hasNext() || thatIt.hasNext());
    }

    @Override
    public int hashCode() {
        // A sum of entry hashes, so the result does not depend on order; an empty map gives 0.
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    @Override
    public String toString() {
        // Example: a->1 added before b->2 gives a=1 and b=2 joined by a comma and a space, then
        // the closing bracket.
        StringBuilder sb = MiscUtils.newStringBuilder("[");
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            Map.Entry<K, V> entry = i.next();
            sb.append(entry.toString());
            if (i.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
