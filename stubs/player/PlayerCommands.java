// Stands in for ExoPlayer's Player.Commands: the commands a player offers, as a flag set.
package player;

import android.util.SparseBooleanArray;

public final class PlayerCommands implements Bundled {
    public static final PlayerCommands EMPTY = new PlayerCommands(new IntFlags(new SparseBooleanArray()));
    public final IntFlags flags;

    public PlayerCommands(IntFlags flags) {
        this.flags = flags;
    }
}
