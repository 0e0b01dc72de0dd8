// Stands in for Firestore's model.mutation.MutationBatch: the writes of one local commit.
package mutation;

import java.util.List;

public final class MutationGroup {
    public final List<DocumentMutation> mutations;

    public MutationGroup(List<DocumentMutation> mutations) {
        this.mutations = mutations;
    }
}
