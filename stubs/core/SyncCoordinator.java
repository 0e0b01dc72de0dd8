// Stands in for Firestore's core.SyncEngine: the current user, the listened queries' views, and the
// waiters for pending writes.
package core;

import auth.UserInfo;

import collection.PersistentSortedMap;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import local.LocalCache;
import model.DocKey;
import remote.RemoteSync;

public final class SyncCoordinator {
    public UserInfo currentUser;
    public final LocalCache localCache;
    public final RemoteSync remoteSync;
    public final Map<Integer, List<TaskCompletionSource>> pendingWritesCallbacks = new HashMap<>();
    public final Map<QuerySpec, QueryEntry> viewsByQuery = new HashMap<>();
    public final Map<Integer, List<QuerySpec>> queriesByTarget = new HashMap<>();
    public final Map<DocKey, Integer> limboTargets = new HashMap<>();
    public Callback callback;

    public SyncCoordinator(LocalCache localCache, RemoteSync remoteSync, UserInfo currentUser) {
        this.localCache = localCache;
        this.remoteSync = remoteSync;
        this.currentUser = currentUser;
    }

    // Applies changed documents to every view and hands the views that changed to the callback.
    public void emitSnapshots(Map<DocKey, Object> changedDocuments, Object remoteEvent) {
        // Unlike SyncEngine, the local store is not told of these view changes.
        List<Snapshot> snapshots = new ArrayList<>();
        for (QueryEntry entry : viewsByQuery.values()) {
            PersistentSortedMap<DocKey, Object> changes = entry.view.computeChanges(changedDocuments, null);
            if (!changes.equals(entry.view.documents)) {
                ResultPair viewChange = entry.view.applyChanges(changes, null);
                snapshots.add((Snapshot) viewChange.first);
            }
        }
        callback.onSnapshots(snapshots);
    }

    public void assertCallback(String method) {
        support.FirestoreUtil.require(callback != null, "Trying to call %s before setting callback", method);
    }

    // Remembers which target each document in limbo belongs to, until the server settles it.
    public void updateLimbos(List<DocKey> limboKeys, int targetId) {
        // SyncEngine also drops resolved keys and gives each limbo document a listen target of its
        // own; this only records the given id.
        for (DocKey key : limboKeys) {
            limboTargets.put(key, targetId);
        }
    }

    // Firestore's SyncEngineCallback.
    public interface Callback {
        void onSnapshots(List<Snapshot> snapshots);
    }
}
