// Stands in for Firebase's ImmutableSortedSet: a sorted set whose insert returns a new set.
package collection;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeSet;

public final class PersistentSortedSet<T> implements Iterable<T> {
    private final TreeSet<T> items;

    /**
     * Takes no comparator, unlike ImmutableSortedSet, so items must be Comparable and sort in
     * natural order.
     */
    public PersistentSortedSet() {
        this(new TreeSet<>());
    }

    private PersistentSortedSet(TreeSet<T> items) {
        this.items = items;
    }

    public PersistentSortedSet<T> insert(T item) {
        TreeSet<T> copy = new TreeSet<>(items);
        copy.add(item);
        return new PersistentSortedSet<>(copy);
    }

    public boolean contains(T item) {
        return items.contains(item);
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableSet(items).iterator();
    }
}
