// Stands in for ExoPlayer's util.FlagSet (obfuscated name): a set of int flags.
package j4;

import android.util.SparseBooleanArray;

public final class h_2 {
    public final SparseBooleanArray flags;

    public h_2(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
