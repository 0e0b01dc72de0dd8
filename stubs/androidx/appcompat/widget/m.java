// R8-merged Firestore pair (LocalStore QueryResult / View.ViewChange) under its obfuscated name: v and w are the two parts.
package androidx.appcompat.widget;

public final class m {
    public final Object v;
    public final Object w;

    public m(Object v, Object w) {
        this.v = v;
        this.w = w;
    }
}
