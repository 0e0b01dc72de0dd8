// Stands in for Firestore's two-part results, merged into one class: LocalStore's QueryResult (documents,
// remote keys) and View's ViewChange (snapshot, limbo keys).
package core;

public final class ResultPair {
    public final Object first;
    public final Object second;

    public ResultPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
