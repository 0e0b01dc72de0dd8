// Stands in for Firestore's core.Query: all documents directly in one collection, e.g. "rooms".
package core;

import model.DocKey;

public final class QuerySpec {
    public final String collection;

    public QuerySpec(String collection) {
        this.collection = collection;
    }

    public boolean matches(DocKey key) {
        // Path test only; Query.matches also checks filters, ordering and bounds.
        return key.path.startsWith(collection + "/") && key.path.indexOf('/', collection.length() + 1) < 0;
    }

    public TargetSpec toTarget() {
        return new TargetSpec(collection);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QuerySpec && ((QuerySpec) other).collection.equals(collection);
    }

    @Override
    public int hashCode() {
        return collection.hashCode();
    }
}
