// Stands in for one of ExoPlayer's extractors (obfuscated name) that BundleDecoder's factories make.
package x2;

public final class c_2 implements p2.h_2 {
}
