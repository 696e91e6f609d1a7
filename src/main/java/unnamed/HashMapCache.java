/*
 * Adds keyed lookup to IterableMap: each node that appendNode creates is also stored under its key
 * in a HashMap. Finding, checking and removing a key then go through that HashMap.
 */
package unnamed;

import java.util.HashMap;

public class HashMapCache<K, V> extends IterableMap<K, V> {

    public HashMap<K, IterableMap.Node<K, V>> entries = new HashMap<>();

    @Override
    public V putIfAbsent(K key, V value) {
        IterableMap.Node<K, V> nVal;
        V v;
        if((nVal = entries.get(key)) != null)
            v = nVal.value;
        else {
            entries.put(key, appendNode(key, value));
            v = null;
        }
        return v;
    }

    @Override
    public IterableMap.Node<K, V> findNode(K key) {
        return entries.get(key);
    }

    public boolean contains(K key) {
        return entries.containsKey(key);
    }

    @Override
    public V remove(K key) {
        V v;
        // The superclass drops the node first, then the index entry goes, so the HashMap and the
        // node chain stay in step.
        v = super.remove(key);
        entries.remove(key);
        return v;
    }
}
