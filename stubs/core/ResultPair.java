// Stands in for two of Firestore's two-part results, one class for both: LocalStore's QueryResult
// (documents, remote keys) and View's ViewChange (snapshot, limbo keys).
package core;

public final class ResultPair {
    public final Object first;
    public final Object second;

    public ResultPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
