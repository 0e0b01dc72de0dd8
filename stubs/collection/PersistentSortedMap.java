// Stands in for Firebase's ImmutableSortedMap: documents sorted by key.
package collection;

import java.util.Map;
import java.util.TreeMap;

/**
 * Mutable as a TreeMap, unlike Firebase's ImmutableSortedMap.
 */
public final class PersistentSortedMap<K, V> extends TreeMap<K, V> {
    public PersistentSortedMap() {
    }

    public PersistentSortedMap(Map<K, V> entries) {
        super(entries);
    }
}
