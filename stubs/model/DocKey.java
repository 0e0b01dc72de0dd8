// Stands in for Firestore's model.DocumentKey: a document's path, e.g. "rooms/a".
package model;

import collection.PersistentSortedSet;

public final class DocKey implements Comparable<DocKey> {
    public static final PersistentSortedSet<DocKey> EMPTY_SET = new PersistentSortedSet<>();
    public final String path;

    public DocKey(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocKey other) {
        // Whole-string order; DocumentKey compares segment by segment, which can differ.
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocKey && ((DocKey) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
