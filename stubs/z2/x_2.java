// Stands in for one of ExoPlayer's extractors (obfuscated name) that BundleDecoder's factories make.
package z2;

public final class x_2 implements p2.h_2 {
}
