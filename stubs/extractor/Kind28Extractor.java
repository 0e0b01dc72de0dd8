// Stands in for the ExoPlayer extractor that BundleDecoder's kind-28 factory makes (which one is not in
// the code).
package extractor;

public final class Kind28Extractor implements MediaExtractor {
}
