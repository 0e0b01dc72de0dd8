// Stands in for ExoPlayer's ExoPlayerImpl (obfuscated name), as far as BundleDecoder reads its static int.
package k2;

public final class y_2 {
    public static int e0;
}
