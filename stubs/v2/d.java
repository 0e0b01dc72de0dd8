// Stands in for ExoPlayer's Mp3Extractor (obfuscated name): u is the field BundleDecoder.c reads (its ID3
// frame predicate); which shared instance it held is not in the code, so it stays unset.
package v2;

public final class d {
    public static selvera.BundleDecoder u;
}
