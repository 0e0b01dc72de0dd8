// Stands in for Firestore's core.ViewSnapshot: the documents a query's view holds at one time.
package core;

import collection.PersistentSortedMap;
import model.DocKey;

public final class Snapshot {
    public final QuerySpec query;
    public final PersistentSortedMap<DocKey, Object> documents;
    public final boolean fromCache;

    public Snapshot(QuerySpec query, PersistentSortedMap<DocKey, Object> documents, boolean fromCache) {
        this.query = query;
        this.documents = documents;
        this.fromCache = fromCache;
    }
}
