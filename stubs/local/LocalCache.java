// Stands in for Firestore's local.LocalStore over memory persistence: the documents, the current
// user's mutation queue and the targets.
package local;

import android.util.SparseArray;

import auth.UserInfo;

import collection.PersistentSortedMap;
import collection.PersistentSortedSet;

import core.QuerySpec;
import core.ResultPair;
import core.TargetSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import model.DocKey;
import mutation.MutationGroup;

public final class LocalCache {
    public MutationQueue mutationQueue;
    public final IndexManager indexManager = new IndexManager();
    public final Persistence persistence = new Persistence();
    public final DocumentsView documentsView = new DocumentsView();
    public final TargetCache targetCache = new TargetCache();
    public final SparseArray<TargetInfo> targetsById = new SparseArray<>();
    public final Map<TargetSpec, Integer> targetIds = new HashMap<>();
    private final Map<UserInfo, MutationQueue> queuesByUser = new HashMap<>();

    public LocalCache(UserInfo user) {
        initUserComponents(user);
    }

    // Each user has a mutation queue of their own.
    public void initUserComponents(UserInfo user) {
        MutationQueue queue = queuesByUser.get(user);
        if (queue == null) {
            queue = new MutationQueue();
            queuesByUser.put(user, queue);
        }
        mutationQueue = queue;
    }

    // Returns (documents matching query, keys the server has confirmed for its target).
    public ResultPair executeQuery(QuerySpec query, boolean usePreviousResults) {
        // usePreviousResults is ignored and only stored documents are scanned; LocalStore runs the
        // query engine, which also applies pending writes.
        PersistentSortedMap<DocKey, Object> documents = new PersistentSortedMap<>();
        for (Map.Entry<DocKey, Object> entry : documentsView.documents.entrySet()) {
            if (query.matches(entry.getKey())) {
                documents.put(entry.getKey(), entry.getValue());
            }
        }
        PersistentSortedSet<DocKey> remoteKeys = targetCache.matchingKeys.get(targetIds.get(query.toTarget()));
        return new ResultPair(documents, remoteKeys != null ? remoteKeys : DocKey.EMPTY_SET);
    }

    // LocalStore.AllocateQueryHolder.
    public static final class TargetHolder {
        public int targetId;
        public TargetInfo targetInfo;
    }

    public static final class MutationQueue {
        public final List<MutationGroup> batches = new ArrayList<>();
        public int nextBatchId = 1;

        public List<MutationGroup> getAllBatches() {
            return new ArrayList<>(batches);
        }

        // As MemoryMutationQueue.start: an empty queue numbers its batches from 1 again.
        public void start() {
            if (batches.isEmpty()) {
                nextBatchId = 1;
            }
        }
    }

    public static final class IndexManager {
        public boolean started;

        public void start() {
            started = true;
        }
    }

    public static final class Persistence {
        // Memory persistence: a transaction runs at once, one at a time.
        public synchronized void runTransaction(String action, Runnable operation) {
            operation.run();
        }
    }

    public static final class DocumentsView {
        public final TreeMap<DocKey, Object> documents = new TreeMap<>();

        // The documents at keys; null where none is stored.
        public Map<DocKey, Object> getDocuments(PersistentSortedSet<DocKey> keys) {
            Map<DocKey, Object> result = new TreeMap<>();
            for (DocKey key : keys) {
                // A missing key maps to null here; LocalDocumentsView gives an invalid document
                // instead and applies pending writes.
                result.put(key, documents.get(key));
            }
            return result;
        }
    }

    public static final class TargetCache {
        public final Map<TargetSpec, TargetInfo> targets = new HashMap<>();
        public final Map<Integer, PersistentSortedSet<DocKey>> matchingKeys = new HashMap<>();
        public int highestTargetId;

        public TargetInfo getTargetInfo(TargetSpec target) {
            return targets.get(target);
        }
    }
}
