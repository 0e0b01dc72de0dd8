// Stands in for ExoPlayer's util.FlagSet: a set of int flags.
package player;

import android.util.SparseBooleanArray;

public final class IntFlags {
    public final SparseBooleanArray flags;

    public IntFlags(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
