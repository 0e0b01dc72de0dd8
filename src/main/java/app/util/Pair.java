/*
 * Bundles two references into one value whose equality and hash depend only on the contents, with
 * null components compared null-safely and hashed as 0; toString prints both as Pair{first
 * second}.
 */
package app.util;

import androidx.core.util.ObjectsCompat;

public final class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null fails instanceof, so equals(null) is false; the raw cast means type arguments are
        // never compared, only contents.
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        if (!ObjectsCompat.equals(pair.first, this.first) || !ObjectsCompat.equals(pair.second, this.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int secondHash = 0;
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        if (this.second != null) {
            secondHash = this.second.hashCode();
        }
        // XOR ignores order: Pair(a, b) and Pair(b, a) share a hash, and Pair(x, x) always hashes
        // to 0.
        return firstHash ^ secondHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Pair{");
        builder.append(String.valueOf(this.first));
        builder.append(" ");
        builder.append(String.valueOf(this.second));
        builder.append("}");
        return builder.toString();
    }
}
