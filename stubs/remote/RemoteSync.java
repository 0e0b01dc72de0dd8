// Stands in for Firestore's remote.RemoteStore: the targets listened to and the network state.
package remote;

import core.ConnectionState;

import java.util.HashMap;
import java.util.Map;

import local.TargetInfo;

public final class RemoteSync {
    public boolean networkEnabled = true;
    public final OnlineTracker onlineTracker = new OnlineTracker();
    public final Map<Integer, TargetInfo> listenTargets = new HashMap<>();

    // The streams are dropped and opened again; until they connect the online state is unknown.
    public void restartNetwork() {
        // Only the state changes here, while RemoteStore also closes and reopens its streams.
        onlineTracker.state = ConnectionState.UNKNOWN;
    }

    public void listen(TargetInfo targetInfo) {
        listenTargets.put(targetInfo.targetId, targetInfo);
    }

    // Firestore's remote.OnlineStateTracker.
    public static final class OnlineTracker {
        public ConnectionState state = ConnectionState.UNKNOWN;
    }
}
