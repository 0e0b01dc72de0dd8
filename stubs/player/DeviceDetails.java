// Stands in for ExoPlayer's DeviceInfo: playback type and volume range.
package player;

public final class DeviceDetails implements Bundled {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public DeviceDetails(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }

    // The Bundle key of field n.
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
