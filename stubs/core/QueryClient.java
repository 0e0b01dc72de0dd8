// Stands in for Firestore's core.FirestoreClient: a user's local store, remote store, sync engine and
// event manager, joined as FirestoreClient.initialize joins them.
package core;

import auth.UserInfo;
import local.LocalCache;
import remote.RemoteSync;

public final class QueryClient {
    public final SyncCoordinator syncEngine;
    public final EventHub eventHub;

    public QueryClient(UserInfo user) {
        syncEngine = new SyncCoordinator(new LocalCache(user), new RemoteSync(), user);
        eventHub = new EventHub(syncEngine);
        syncEngine.callback = eventHub;
    }
}
