// Stands in for ExoPlayer's DeviceInfo (obfuscated name): playback type and volume range.
package k2;

public final class m implements g_2 {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public m(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }

    // The Bundle key of field n.
    public static String b(int field) {
        return Integer.toString(field, 36);
    }
}
