// Stands in for one of ExoPlayer's extractors (obfuscated name) that BundleDecoder's factories make.
package s2;

public final class b_2 implements p2.h_2 {
}
