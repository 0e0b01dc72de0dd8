// Stands in for Firestore's core.View: the documents of one query and which of them the server has
// confirmed. syncState: 1 none yet, 2 local only, 3 in sync with the server.
package core;

import collection.PersistentSortedMap;
import collection.PersistentSortedSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.DocKey;
import remote.TargetUpdate;

public final class DocumentView {
    public final QuerySpec query;
    public PersistentSortedSet<DocKey> syncedDocuments;
    public PersistentSortedMap<DocKey, Object> documents = new PersistentSortedMap<>();
    public boolean current;
    public int syncState = 1;

    public DocumentView(QuerySpec query, PersistentSortedSet<DocKey> remoteDocuments) {
        this.query = query;
        this.syncedDocuments = remoteDocuments;
    }

    // The view's documents with the changed ones applied: a null document is a deleted one.
    public PersistentSortedMap<DocKey, Object> computeChanges(Map<DocKey, Object> changedDocuments, Object previousChanges) {
        PersistentSortedMap<DocKey, Object> result = new PersistentSortedMap<>(documents);
        for (Map.Entry<DocKey, Object> entry : changedDocuments.entrySet()) {
            if (entry.getValue() != null && query.matches(entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            } else {
                result.remove(entry.getKey());
            }
        }
        return result;
    }

    // Returns (snapshot, keys in limbo): documents shown while current that the server has not confirmed.
    public ResultPair applyChanges(PersistentSortedMap<DocKey, Object> changes, TargetUpdate targetUpdate) {
        documents = changes;
        if (targetUpdate != null) {
            for (DocKey key : targetUpdate.added) {
                syncedDocuments = syncedDocuments.insert(key);
            }
            current = targetUpdate.current;
        }
        List<DocKey> limboKeys = new ArrayList<>();
        for (DocKey key : documents.keySet()) {
            if (current && !syncedDocuments.contains(key)) {
                limboKeys.add(key);
            }
        }
        syncState = current && limboKeys.isEmpty() ? 3 : 2;
        return new ResultPair(new Snapshot(query, documents, syncState != 3), limboKeys);
    }
}
