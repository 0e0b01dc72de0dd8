// Stands in for ExoPlayer's Player.PositionInfo: where playback is, by item, period, position and ad.
package player;

/**
 * Unlike ExoPlayer's PositionInfo, equals and hashCode are not overridden, so two positions with
 * the same fields are not equal.
 */
public final class PlayerPosition implements Bundled {
    public final Object windowUid;
    public final int mediaItemIndex;
    public final MediaEntry mediaItem;
    public final Object periodUid;
    public final int periodIndex;
    public final long positionMs;
    public final long contentPositionMs;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public PlayerPosition(Object windowUid, int mediaItemIndex, MediaEntry mediaItem, Object periodUid, int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
        this.windowUid = windowUid;
        this.mediaItemIndex = mediaItemIndex;
        this.mediaItem = mediaItem;
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    // The Bundle key of field n.
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
