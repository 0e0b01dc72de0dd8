// Stands in for Firestore's core.OnlineState.
package core;

public enum ConnectionState {
    UNKNOWN, ONLINE, OFFLINE
}
