// Stands in for Firestore's model.mutation.Mutation: a write to the document at key.
package mutation;

import model.DocKey;

public final class DocumentMutation {
    public final DocKey key;

    public DocumentMutation(DocKey key) {
        this.key = key;
    }
}
