// Stands in for the ExoPlayer extractor that BundleDecoder's kind-24 factory makes (which one is not in
// the code).
package extractor;

public final class Kind24Extractor implements MediaExtractor {
}
