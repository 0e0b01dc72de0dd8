// Stands in for Firestore's remote.TargetChange: what the server reports for one target.
package remote;

import bytes.ByteData;
import collection.PersistentSortedSet;
import model.DocKey;

/**
 * Unlike Firestore's TargetChange, equals is not overridden, so updates compare by identity.
 */
public final class TargetUpdate {
    public final ByteData resumeToken;
    public final boolean current;
    public final PersistentSortedSet<DocKey> added;
    public final PersistentSortedSet<DocKey> modified;
    public final PersistentSortedSet<DocKey> removed;

    public TargetUpdate(ByteData resumeToken, boolean current, PersistentSortedSet<DocKey> added, PersistentSortedSet<DocKey> modified, PersistentSortedSet<DocKey> removed) {
        this.resumeToken = resumeToken;
        this.current = current;
        this.added = added;
        this.modified = modified;
        this.removed = removed;
    }
}
