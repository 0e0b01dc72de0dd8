// Stands in for ExoPlayer's extractor.Extractor, named as a type.
package extractor;

public interface MediaExtractor {
}
