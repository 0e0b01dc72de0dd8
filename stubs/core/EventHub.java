// Stands in for Firestore's core.EventManager: the listeners of each query, and the snapshots handed to them.
package core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventHub implements SyncCoordinator.Callback {
    public final Map<QuerySpec, ListenerGroup> queries = new HashMap<>();
    public ConnectionState onlineState = ConnectionState.UNKNOWN;
    public final SyncCoordinator syncEngine;
    public final List<Runnable> snapshotsInSyncListeners = new ArrayList<>();

    /**
     * Unlike Firestore's EventManager constructor, this one does not register itself as the sync
     * engine's callback; QueryClient sets it instead.
     */
    public EventHub(SyncCoordinator syncEngine) {
        this.syncEngine = syncEngine;
    }

    public void raiseSyncEvent() {
        for (Runnable listener : snapshotsInSyncListeners) {
            listener.run();
        }
    }

    @Override
    public void onSnapshots(List<Snapshot> snapshots) {
        boolean raised = false;
        for (Snapshot snapshot : snapshots) {
            ListenerGroup group = queries.get(snapshot.query);
            if (group != null) {
                for (QueryListener listener : group.listeners) {
                    raised |= listener.handleSnapshot(snapshot);
                }
                group.snapshot = snapshot;
            }
        }
        if (raised) {
            raiseSyncEvent();
        }
    }

    // EventManager.QueryListenersInfo: one query's listeners and its last snapshot.
    public static final class ListenerGroup {
        public final List<QueryListener> listeners = new ArrayList<>();
        public Snapshot snapshot;
    }
}
