// Stands in for the ExoPlayer extractor that BundleDecoder's factories of the other kinds make (which
// one is not in the code).
package extractor;

public final class OtherKindsExtractor implements MediaExtractor {
}
