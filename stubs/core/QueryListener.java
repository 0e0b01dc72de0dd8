// Stands in for Firestore's core.QueryListener: passes each snapshot of its query on to the app's listener.
package core;

import java.util.function.Consumer;

public final class QueryListener {
    public final QuerySpec query;
    private final Consumer<Snapshot> listener;
    public ConnectionState onlineState = ConnectionState.UNKNOWN;

    public QueryListener(QuerySpec query, Consumer<Snapshot> listener) {
        this.query = query;
        this.listener = listener;
    }

    // Snapshots are passed on as they come, so a change of online state raises none.
    public boolean handleOnlineState(ConnectionState state) {
        onlineState = state;
        return false;
    }

    /**
     * Every snapshot reaches the app and counts as raised; Firestore's listener holds back
     * metadata-only changes and early cache snapshots.
     */
    public boolean handleSnapshot(Snapshot snapshot) {
        listener.accept(snapshot);
        return true;
    }
}
