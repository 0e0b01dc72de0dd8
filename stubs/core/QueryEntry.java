// Stands in for Firestore's core.QueryView: a listened query, its target id and its view.
package core;

public final class QueryEntry {
    public final QuerySpec query;
    public final int targetId;
    public final DocumentView view;

    public QueryEntry(QuerySpec query, int targetId, DocumentView view) {
        this.query = query;
        this.targetId = targetId;
        this.view = view;
    }
}
