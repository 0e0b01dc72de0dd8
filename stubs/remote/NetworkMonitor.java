// Stands in for Firestore's remote.ConnectivityMonitor and its NetworkStatus.
package remote;

public interface NetworkMonitor {
    enum Status {
        REACHABLE, UNREACHABLE
    }
}
