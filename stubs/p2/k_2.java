// Stands in for an ExoPlayer extractor class (obfuscated name) whose static int BundleDecoder reads.
package p2;

public final class k_2 {
    public static int a;
}
