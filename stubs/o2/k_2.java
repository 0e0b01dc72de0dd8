// Stands in for an ExoPlayer DRM class (obfuscated name) whose static int BundleDecoder reads.
package o2;

public final class k_2 {
    public static int a;
}
